/*
 * Opens the profile of a comment's author. A click passes the comment's creator, user image id and
 * user name, plus false, to UserProfileLauncher from the adapter's activity, inside the
 * NBSActionInstrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;
    final ArticleComment comment;

    UserClickListener(CommentAdapter.CommentViewHolder viewHolder, ArticleComment articleComment) {
        holder = viewHolder;
        comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Everything passed comes from the comment captured at construction, so the profile
        // matches that comment even if the holder is later rebound.
        UserProfileLauncher.launch(holder.adapter.activity, comment.getCreater(), comment.getUserImageId(), comment.getUserName(), false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
