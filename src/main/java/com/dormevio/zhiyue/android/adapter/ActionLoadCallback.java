/*
 * Load callback for the address deletion started by LoadClickListener. It shows the adapter's
 * loading view when the task begins and hides it when the result arrives. It then reports success
 * or failure to the adapter's deleteListener, which is reached through parent.host.adapter.
 */
package com.dormevio.zhiyue.android.adapter;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.LoadTask.LoadCallback;

class ActionLoadCallback implements LoadCallback {

	final LoadClickListener parent;
	
	ActionLoadCallback(LoadClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void handle(Exception e, Object object, int id) {
		// The payload is cast to ActionMessage, and the id is passed on but never used.
		handleResult(e,(ActionMessage) object, id);
	}
	
	@Override
	public void onBegin() {
		if (parent.host.adapter.loadingView != null) {
			parent.host.adapter.loadingView.showLoading();
		}
	}

	public void handleResult(Exception e, ActionMessage result, int id) {
		if (parent.host.adapter.loadingView != null) {
			parent.host.adapter.loadingView.hideLoading();
		}
		// Code 0 counts as success, and any other code hands the server message to onError. An
		// exception or a null result calls onError(null).
		if (e == null && result != null) {
			switch (result.getCode()) {
			case 0:
				if (parent.host.adapter.deleteListener != null) {
					parent.host.adapter.deleteListener.onSuccess();
				}
				break;
			default:
				if (parent.host.adapter.deleteListener != null) {
					parent.host.adapter.deleteListener.onError(result.getMessage());
				}
				break;
			}
		} else {
			if (parent.host.adapter.deleteListener != null) {
				parent.host.adapter.deleteListener.onError(null);
			}
		}
	}
	
}
