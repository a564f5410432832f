/*
 * Check-change listener that sends three values to the item handler's onCheckChanged: the row's
 * text, the new checked state and the holder's checked field.
 */
package com.dormevio.zhiyue.android.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.dormevio.zhiyue.android.adapter.AddressListAdapter.ItemHandler;
import com.dormevio.zhiyue.android.adapter.AddressListAdapter.ItemHolder;

class CheckedChangeListener implements OnCheckedChangeListener {

	final String text;
	final ItemHandler host;
	final ItemHolder holder;
	
	CheckedChangeListener(ItemHandler host, String text, ItemHolder holder) {
		super();
		this.host = host;
		this.text = text;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// holder.checked is read when the event fires, not when the listener is built.
		host.onCheckChanged(text, isChecked, holder.checked);
	}
	
}
