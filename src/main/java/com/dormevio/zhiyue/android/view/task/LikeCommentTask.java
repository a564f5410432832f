package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.google.gson.Gson;

public class LikeCommentTask {

	public interface LikeListener {
		void onLikeResult(Exception e, ActionMessage message);
	}

	final ZhiyueModel model;

	public LikeCommentTask(ZhiyueModel model) {
		this.model = model;
	}

	public void like(final String id, final int type, final String areaId, final LikeListener listener) {
		new LoadTask(new LoadTask.ResultCallback() {
			@Override
			public void handle(Exception e, Object object, int taskId) {
				listener.onLikeResult(e, (ActionMessage) object);
			}
		}, 0) {
			@Override
			protected Object load() throws Exception {
				return new Gson().fromJson(model.request("comment/like", "id", id, "type", String.valueOf(type), "areaId", areaId,
						"userId", model.getUserId()), ActionMessage.class);
			}
		}.execute();
	}
}
