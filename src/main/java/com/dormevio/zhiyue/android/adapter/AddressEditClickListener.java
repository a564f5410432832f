/*
 * Click listener that hands the address captured for one row to the item handler's onEdit.
 * Instrumentation enter and exit calls wrap the hand-off.
 */
package com.dormevio.zhiyue.android.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dormevio.zhiyue.android.adapter.AddressListAdapter.ItemHandler;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddressEditClickListener implements OnClickListener {
	
	final AddressDetailMeta address;
	final ItemHandler host;
	
	AddressEditClickListener(ItemHandler host, AddressDetailMeta address) {
		super();
		this.host = host;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// The address is bound at construction, so a click edits the object the listener was built
		// with.
		host.onEdit(address);
		NBSActionInstrumentation.onClickEventExit();
	}
}
