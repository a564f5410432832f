/*
 * Receives the result of a DeleteCommentTask started from the comment menu. It reaches the adapter
 * through the menu item listener's owner chain. On success it removes the comment from the
 * adapter's list, notifies the optional deleteListener and redraws.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;

class DeleteCommentCallback implements DeleteCommentTask.DeleteCommentResultListener {
    final MoreMenuItemListener owner;

    DeleteCommentCallback(MoreMenuItemListener listener) {
        owner = listener;
    }

    @Override
    public void handle(Exception ex, ActionMessage message) {
        // An exception or any nonzero message code counts as failure; only code 0 with no
        // exception is success.
        if (ex != null || message.getCode() != 0) {
            ToastUtils.showToastMessage(owner.owner.holder.adapter.activity, owner.owner.holder.adapter.activity.getString(R.string.comment_delete_fail));
        } else {
            ToastUtils.showToastMessage(owner.owner.holder.adapter.activity, owner.owner.holder.adapter.activity.getString(R.string.comment_delete_success));
            // The list is checked for null, emptiness and membership first, so a comment already
            // gone from the list is skipped without error.
            if (owner.owner.holder.adapter.comments != null && owner.owner.holder.adapter.comments.size() > 0 && owner.owner.holder.adapter.comments.contains(owner.owner.comment))
                owner.owner.holder.adapter.comments.remove(owner.owner.comment);
            if (owner.owner.holder.adapter.deleteListener != null)
                owner.owner.holder.adapter.deleteListener.onCommentDeleted();
            // The refresh comes after the removal so the redrawn list no longer shows the deleted
            // comment.
            owner.owner.holder.adapter.notifyDataSetChanged();
        }
    }
}
