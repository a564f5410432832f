/*
 * Reports the start of each touch on a comment view to the adapter's optional touchCallback.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {
    final CommentAdapter owner;

    CommentTouchListener(CommentAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // touchCallback is optional; with none set, the touch is just passed on.
            if (owner.touchCallback != null)
                owner.touchCallback.onTouchDown();
        }
        // Returning false leaves the event unconsumed, so the view's click and other handling
        // still receive the touch.
        return false;
    }
}
