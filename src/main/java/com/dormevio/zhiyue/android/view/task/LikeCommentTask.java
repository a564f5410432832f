/*
 * Sends a like for a comment through LoadTask.request and adds the current user id to the form.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

public class LikeCommentTask {

	final ZhiyueModel model;

	public LikeCommentTask(ZhiyueModel model) {
		this.model = model;
	}

	/** The listener gets the server's ActionMessage. */
	public void like(String id, int type, String areaId, LoadTask.LoadCallback listener) {
		// type is sent as its decimal string, so 1 becomes "1", since all form values are strings.
		LoadTask.request(model, listener, ActionMessage.class, "comment/like", "id", id, "type", String.valueOf(type), "areaId", areaId,
				"userId", model.getUserId());
	}
}
