/*
 * Runnable that closes the submission page by calling finishPage on the activity.
 */
package com.dormevio.zhiyue.android.view.activity.help;

class TougaoFinishRunnable implements Runnable {
    final HelpTougaoActivity activity;

    TougaoFinishRunnable(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishPage();
    }
}
