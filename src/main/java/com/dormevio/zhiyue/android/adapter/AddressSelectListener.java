/*
 * Click listener that gives the address list single selection. A click makes its row the only
 * selected position and asks the list to redraw. It then reports the chosen address to the
 * adapter's listener, if one is set.
 */
package com.dormevio.zhiyue.android.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dormevio.zhiyue.android.adapter.AddressListAdapter.ItemHandler;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddressSelectListener implements OnClickListener {

	final int position;
	final AddressDetailMeta address;
	final ItemHandler host;
	
	AddressSelectListener(ItemHandler host, int position, AddressDetailMeta address) {
		super();
		this.host = host;
		this.position = position;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// Clearing first leaves exactly one entry in selectedPositions, so the row picked earlier
		// loses its mark on the redraw.
		host.adapter.selectedPositions.clear();
		host.adapter.selectedPositions.put(position, true);
		host.adapter.baseAdapter.notifyDataSetChanged();
		if (host.adapter.listener != null)
			host.adapter.listener.onAddressSelected(address);
		NBSActionInstrumentation.onClickEventExit();
	}
	
}
