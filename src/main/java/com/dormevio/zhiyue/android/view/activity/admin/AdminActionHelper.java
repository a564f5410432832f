/*
 * Runs a form request and reduces the ActionMessage reply to success or failure for a callback. A
 * request exception and a reply with a non-zero code both end in onFailed, after a toast with the
 * error or the server's message. Only code 0 leads to onSuccess.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.LoadTask;

public class AdminActionHelper {

	public interface AdminActionCallback {
		void onSuccess();

		void onFailed();
	}

	/**
	 * Used only as the context for toasts.
	 */
	final Activity activity;

	public AdminActionHelper(Activity activity) {
		this.activity = activity;
	}

	/** Posts the form to the path; a refusal or failure is shown before the callback hears of it. */
	public void post(String path, final AdminActionCallback callback, String... form) {
		LoadTask.request(ZhiyueApplication.getInstance().getModel(), new LoadTask.ResultCallback() {
			@Override
			public void handle(Exception e, Object object, int id) {
				if (e != null) {
					ToastUtils.showError(activity, e);
					callback.onFailed();
				} else if (((ActionMessage) object).getCode() != 0) {
					ToastUtils.showToast(activity, ((ActionMessage) object).getMessage());
					callback.onFailed();
				} else {
					callback.onSuccess();
				}
			}
		}, ActionMessage.class, path, form);
	}
}
