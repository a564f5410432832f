/*
 * Load callback that shows the adapter's loading view when the task begins and hides it when the
 * result arrives. It reports the outcome to the adapter's actionListener rather than
 * deleteListener, and it reaches the adapter directly through the item handler.
 */
package com.dormevio.zhiyue.android.adapter;

import com.dormevio.zhiyue.android.adapter.AddressListAdapter.ItemHandler;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.LoadTask.LoadCallback;

class LoadCallbackHandler implements LoadCallback {
	
	final ItemHandler host;
	
	LoadCallbackHandler(ItemHandler host) {
		super();
		this.host = host;
	}

	@Override
	public void handle(Exception e, Object object, int id) {
		handleResult(e, (ActionMessage) object, id);
	}

	@Override
	public void onBegin() {
		if (host.adapter.loadingView != null) {
			host.adapter.loadingView.showLoading();
		}
	}
	
	public void handleResult(Exception e, ActionMessage result, int id) {
		if (host.adapter.loadingView != null) {
			host.adapter.loadingView.hideLoading();
		}
		// Success needs no exception, a non-null result and code 0. Other codes forward the server
		// message, and a failed or empty load calls onError(null).
		if (e == null && result != null) {
			switch (result.getCode()) {
			case 0:
				if (host.adapter.actionListener != null) {
					host.adapter.actionListener.onSuccess();
				}
				break;
			default:
				if (host.adapter.actionListener != null) {
					host.adapter.actionListener.onError(result.getMessage());
				}
				break;
			}
		} else {
			if (host.adapter.actionListener != null) {
				host.adapter.actionListener.onError(null);
			}
		}
	}
}
