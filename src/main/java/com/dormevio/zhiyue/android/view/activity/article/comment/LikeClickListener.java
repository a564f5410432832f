/*
 * Toggles the current user's like on a comment. A click disables the like button, then starts a
 * LikeCommentTask for the bound comment and the adapter's areaId. The adapter's LikeCallback
 * receives the comment, the button and the count and text views to update.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;
    final ArticleComment comment;

    LikeClickListener(CommentAdapter.CommentViewHolder viewHolder, ArticleComment articleComment) {
        holder = viewHolder;
        comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The button is disabled and made unclickable before the request, so another tap cannot
        // start a second request while it stays that way.
        holder.likeButton.setEnabled(false);
        holder.likeButton.setClickable(false);
        // The icon's selected state picks the request value: selected sends 1, unselected sends 0.
        // The same value goes to LikeCallback so it can match the result to what was requested.
        boolean addOrCancel = holder.likeIcon.isSelected();
        new LikeCommentTask(ZhiyueApplication.getInstance().getModel()).like(comment.getId(), addOrCancel ? 1 : 0, holder.adapter.areaId, holder.adapter.new LikeCallback(comment, holder.likeButton, holder.likeCountView, holder.likeTextView, addOrCancel ? 1 : 0));
        NBSActionInstrumentation.onClickEventExit();
    }
}
