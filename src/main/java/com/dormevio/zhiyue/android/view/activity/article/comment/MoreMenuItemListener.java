/*
 * Carries out the action chosen from a comment's menu. It reads the selected view's tag as an
 * Integer and branches on the codes that MoreMenuClickListener gives its items. Holder, adapter
 * and comment are reached through the owner field; a code with no branch does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.clipboard.ClipboardHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.menu.ActionMenu;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;

class MoreMenuItemListener implements ActionMenu.OnMenuItemSelectListener {
    final MoreMenuClickListener owner;

    MoreMenuItemListener(MoreMenuClickListener listener) {
        owner = listener;
    }

    @Override
    public void onMenuItemSelected(View v) {
        // The tag is unboxed directly, so it must hold an Integer.
        int type = ((Integer) v.getTag()).intValue();
        if (type == 0) {
            if (owner.holder.adapter.replyCallback != null)
                owner.holder.adapter.replyCallback.onReply(owner.comment.getId(), owner.comment.getUserName());
        } else if (type == 2) {
            owner.holder.likeButton.setEnabled(false);
            owner.holder.likeButton.setClickable(false);
            boolean addOrCancel = owner.holder.likeIcon.isSelected();
            // Same request as a direct tap on the like button: the button is disabled first, and
            // the icon's selected state picks 1 or 0 for both the task and LikeCallback.
            new LikeCommentTask(ZhiyueApplication.getInstance().getModel()).like(owner.comment.getId(), addOrCancel ? 1 : 0, owner.holder.adapter.areaId, owner.holder.adapter.new LikeCallback(owner.comment, owner.holder.likeButton, owner.holder.likeCountView, owner.holder.likeTextView, addOrCancel ? 1 : 0));
        } else if (type == 3) {
            // Starts InformActivity with the comment's id and 2.
            InformActivity.start(owner.holder.adapter.activity, owner.comment.getId(), 2);
        } else if (type == 1) {
            // Copies the comment's text; the code 1 item is only offered for type 0 comments with
            // non-empty text.
            new ClipboardHelper(owner.holder.adapter.activity).copyText(owner.comment.getText());
            ToastUtils.showToast(owner.holder.adapter.activity, R.string.copy_success);
        } else if (type == 4) {
            // The callback gets this listener so DeleteCommentCallback can reach the holder,
            // adapter and comment through owner.owner.
            new DeleteCommentTask(owner.holder.adapter.zhiyueModel, owner.comment.getId()).setCallback(new DeleteCommentCallback(this)).execute();
        }
    }
}
