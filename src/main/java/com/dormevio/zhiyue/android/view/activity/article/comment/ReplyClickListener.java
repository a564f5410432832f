/*
 * Sends a reply request for the bound comment to the adapter's replyCallback, passing the
 * comment's id and author name. When no callback is set, the click does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;
    final ArticleComment comment;

    ReplyClickListener(CommentAdapter.CommentViewHolder viewHolder, ArticleComment articleComment) {
        holder = viewHolder;
        comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The callback is optional; with none set the tap is ignored.
        if (holder.adapter.replyCallback != null)
            holder.adapter.replyCallback.onReply(comment.getId(), comment.getUserName());
        NBSActionInstrumentation.onClickEventExit();
    }
}
