package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.google.gson.Gson;

public class LikeCommentTask {

	final ZhiyueModel model;

	public LikeCommentTask(ZhiyueModel model) {
		this.model = model;
	}

	/** The listener gets the server's ActionMessage. */
	public void like(final String id, final int type, final String areaId, LoadTask.LoadCallback listener) {
		new LoadTask(listener, 0) {
			@Override
			protected Object load() throws Exception {
				return new Gson().fromJson(model.request("comment/like", "id", id, "type", String.valueOf(type), "areaId", areaId,
						"userId", model.getUserId()), ActionMessage.class);
			}
		}.execute();
	}
}
