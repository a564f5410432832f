package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Sends a click to the action panel's second action.
 */
@NBSInstrumented
class TougaoSecondActionListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    TougaoSecondActionListener(HelpTougaoActivity paramHelpTougaoActivity) {
        this.activity = paramHelpTougaoActivity;
    }

    @Override
    public void onClick(View paramView) {
        // The click instrumentation enter and exit calls bracket the delegated action.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        activity.actionPanel.onSecondAction();
        NBSActionInstrumentation.onClickEventExit();
    }
}
