/*
 * Forwards a successful admin publish action to the activity's onPublishSuccess; a failure
 * triggers no action here.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.view.activity.admin.AdminActionHelper;

class TougaoPublishCallback implements AdminActionHelper.AdminActionCallback {
    final HelpTougaoActivity activity;

    TougaoPublishCallback(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess() {
        this.activity.onPublishSuccess();
    }
}
