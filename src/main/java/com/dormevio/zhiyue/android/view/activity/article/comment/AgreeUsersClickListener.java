/*
 * Opens the list of users who agreed with a comment. A click starts ArticleAgreeUsersActivity from
 * the adapter's activity with the bound comment's id and 0, between the NBSActionInstrumentation
 * enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AgreeUsersClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;
    /**
     * Final and set once, so every click uses the comment given at construction, even if the
     * holder later shows a different one.
     */
    final ArticleComment comment;

    AgreeUsersClickListener(CommentAdapter.CommentViewHolder viewHolder, ArticleComment articleComment) {
        holder = viewHolder;
        comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ArticleAgreeUsersActivity.start(holder.adapter.activity, comment.getId(), 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
