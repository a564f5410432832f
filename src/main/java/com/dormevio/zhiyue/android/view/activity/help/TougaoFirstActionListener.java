package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Sends a click to the action panel's first action.
 */
@NBSInstrumented
class TougaoFirstActionListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    TougaoFirstActionListener(HelpTougaoActivity paramHelpTougaoActivity) {
        this.activity = paramHelpTougaoActivity;
    }

    @Override
    public void onClick(View paramView) {
        // The click instrumentation enter and exit calls bracket the delegated action.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        activity.actionPanel.onFirstAction();
        NBSActionInstrumentation.onClickEventExit();
    }
}
