/*
 * Click handler that hides the clicked view and shows the description container, wrapping the work
 * in instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HelpDescToggleListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    HelpDescToggleListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Nothing here collapses the description again.
        v.setVisibility(View.GONE);
        // The container is looked up in the activity, not under v, so v can sit anywhere in the
        // layout.
        this.activity.findViewById(R.id.ll_lhut_desc).setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
