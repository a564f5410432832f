/*
 * Loads the cached clip entry for the activity's current clip id and hands it to the activity's
 * handler as a message, with what set to 1 and the entry as obj. Nothing is sent when the cache
 * has no entry.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.os.Message;

import com.dormevio.zhiyue.android.data.cache.ClipCacheEntry;

class HelpClipLoaderRunnable implements Runnable {
    final HelpTougaoActivity activity;

    HelpClipLoaderRunnable(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipCacheEntry clip = activity.clipManager.getClipCache(activity.clipId);
        if (clip != null) {
            Message message = Message.obtain();
            message.obj = clip;
            message.what = 1;
            activity.handler.sendMessage(message);
        }
    }
}
