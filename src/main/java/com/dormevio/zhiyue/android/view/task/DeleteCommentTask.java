/*
 * Deletes a comment by id through comment/delete in the background. It passes the server's
 * ActionMessage, or the exception, to the listener on the main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.google.gson.Gson;

public class DeleteCommentTask extends LoadTask {

	public interface DeleteCommentResultListener {
		void handle(Exception e, ActionMessage message);
	}

	final ZhiyueModel model;
	final String commentId;

	public DeleteCommentTask(ZhiyueModel model, String commentId) {
		super(null, 0);
		this.model = model;
		this.commentId = commentId;
	}

	/**
	 * Must be called before execute, because it sets the callback field that the constructor
	 * leaves null.
	 */
	public DeleteCommentTask setCallback(final DeleteCommentResultListener listener) {
		callback = new ResultCallback() {
			@Override
			public void handle(Exception e, Object object, int id) {
				listener.handle(e, (ActionMessage) object);
			}
		};
		return this;
	}

	@Override
	protected Object load() throws Exception {
		return new Gson().fromJson(model.request("comment/delete", "id", commentId), ActionMessage.class);
	}
}
