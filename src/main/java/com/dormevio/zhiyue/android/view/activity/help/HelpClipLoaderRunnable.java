package com.dormevio.zhiyue.android.view.activity.help;

import android.os.Message;

import com.dormevio.zhiyue.android.data.cache.ClipCacheEntry;

/**
 * Reads the cached clip and passes it to the activity's handler.
 */
class HelpClipLoaderRunnable implements Runnable {
    final HelpTougaoActivity activity;

    HelpClipLoaderRunnable(HelpTougaoActivity paramHelpTougaoActivity) {
        this.activity = paramHelpTougaoActivity;
    }

    @Override
    public void run() {
        ClipCacheEntry c = activity.clipManager.getClipCache(activity.clipId);
        // A missing cache entry sends nothing. The handler only sees what = 1 with a
        // ClipCacheEntry.
        if (c != null) {
            Message localMessage = Message.obtain();
            localMessage.obj = c;
            localMessage.what = 1;
            activity.handler.sendMessage(localMessage);
        }
    }
}
