/*
 * Click handler that forwards a click to the second action of the activity's action panel, between
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TougaoSecondActionListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    TougaoSecondActionListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The panel is read from the activity at click time, so it must be set before the first
        // click arrives.
        activity.actionPanel.onSecondAction();
        NBSActionInstrumentation.onClickEventExit();
    }
}
