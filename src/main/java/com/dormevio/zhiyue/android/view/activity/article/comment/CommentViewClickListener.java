/*
 * Redirects a click to the holder's root view through performClick, so taps on this child are
 * handled by the row's own click listener. The call sits between the NBSActionInstrumentation
 * enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentViewClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;

    CommentViewClickListener(CommentAdapter.CommentViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        holder.view.performClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
