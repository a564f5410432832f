/*
 * Confirm-dialog callback that, on click, asks the adapter's address service to delete the address
 * named by the captured text. An ActionLoadCallback reports the result.
 */
package com.dormevio.zhiyue.android.adapter;

import android.view.View;

import com.dormevio.zhiyue.android.adapter.AddressListAdapter.ItemHandler;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog.ClickCallback;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LoadClickListener implements ClickCallback {

	final String text;
	final ItemHandler host;
	
	LoadClickListener(ItemHandler host, String text) {
		super();
		this.host = host;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// Passing this lets the callback reach the adapter's loading view and delete listener
		// through parent.host.adapter.
		host.adapter.addressService.deleteAddress(text,new ActionLoadCallback(this));
		NBSActionInstrumentation.onClickEventExit();
	}
	
}
