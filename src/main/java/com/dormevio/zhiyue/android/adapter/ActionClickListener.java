/*
 * Click listener tied to one row's text that passes each click on to the item handler's
 * onTextClick. Instrumentation enter and exit calls surround the forwarding call.
 */
package com.dormevio.zhiyue.android.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.dormevio.zhiyue.android.adapter.AddressListAdapter.ItemHandler;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ActionClickListener implements OnClickListener {
	
	final String text;
	final ItemHandler host;
	
	ActionClickListener(ItemHandler host, String text) {
		super();
		this.host = host;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// The text is fixed when the listener is built, so each instance always reports the same
		// row value.
		this.host.onTextClick(text);
		NBSActionInstrumentation.onClickEventExit();
	}
	
}
