/*
 * Builds and shows the action menu for a comment. Each MenuItem carries an integer code that
 * MoreMenuItemListener uses to pick the action. The menu is handed a listener that keeps a
 * reference back to this object, which gives it access to the holder and the comment.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.menu.ActionMenu;
import com.dormevio.zhiyue.android.view.activity.menu.MenuItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
class MoreMenuClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;
    final ArticleComment comment;

    MoreMenuClickListener(CommentAdapter.CommentViewHolder viewHolder, ArticleComment articleComment) {
        holder = viewHolder;
        comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        List<MenuItem> menus = new ArrayList<MenuItem>();
        MenuItem likeItem = new MenuItem("\u70B9\u8D5E", 2);
        // A nonzero getLiked value renames the code 2 item while keeping its code, so selection
        // still reaches the same branch.
        if (comment.getLiked() != 0)
            likeItem.setName("\u53D6\u6D88\u70B9\u8D5E");
        MenuItem replyItem = new MenuItem("\u56DE\u590D", 0);
        MenuItem copyItem = new MenuItem("\u590D\u5236", 1);
        MenuItem reportItem = new MenuItem("\u4E3E\u62A5", 3);
        // If the current user has a role title, or the current user wrote the comment, the item
        // with code 4 replaces the item with code 3.
        if (!StringUtils.isEmpty(holder.adapter.zhiyueModel.getUser().getRoleTitle()) || StringUtils.equals(holder.adapter.zhiyueModel.getUserId(), comment.getUser().getUserId()))
            reportItem = new MenuItem("\u5220\u9664", 4);
        // Menu order is fixed: code 0, then code 1 when present, then code 2, then code 3 or 4.
        menus.add(replyItem);
        // The code 1 item is added only for comments of type 0 with non-empty text. A comment of
        // another type, or one with empty text, gets a three-item menu.
        if (comment.getType() == 0 && !StringUtils.isEmpty(comment.getText()))
            menus.add(copyItem);
        menus.add(likeItem);
        menus.add(reportItem);
        // Selections are handled by MoreMenuItemListener, which reads this listener's holder and
        // comment fields.
        ActionMenu.show(holder.adapter.activity, menus, new MoreMenuItemListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
