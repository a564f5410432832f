/*
 * Shows the user's addresses in a ListView and turns row actions into AddressService calls. The
 * ArrayAdapter built in the constructor fills each row and attaches listeners that all report to
 * one shared ItemHandler. ItemHandler shows the address_delete_confirm dialog, opens an edit
 * dialog whose save calls saveAddress, and requests a new default address. Service results go to
 * LoadCallbackHandler. setAddresses replaces the whole list.
 */
package com.dormevio.zhiyue.android.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.AddressService;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.dormevio.zhiyue.android.view.widget.LoadingView;

import java.util.List;

public class AddressListAdapter {

	public interface OnAddressSelectListener {
		void onAddressSelected(AddressDetailMeta address);
	}

	public interface ActionListener {
		void onSuccess();

		void onError(String message);
	}

	final Activity activity;
	final AddressService addressService;
	final LoadingView loadingView;
	final ArrayAdapter<AddressDetailMeta> baseAdapter;
	/**
	 * Keyed by list position, not by address, so it has to be cleared whenever the list contents
	 * change.
	 */
	final SparseBooleanArray selectedPositions = new SparseBooleanArray();
	/**
	 * A single handler shared by every row's listeners, giving them access to the activity, the
	 * service and the adapter.
	 */
	final ItemHandler handler = new ItemHandler(this);
	public OnAddressSelectListener listener;
	public ActionListener actionListener;
	public ActionListener deleteListener;

	public AddressListAdapter(Activity activity, ListView listView, AddressService addressService, LoadingView loadingView) {
		this.activity = activity;
		this.addressService = addressService;
		this.loadingView = loadingView;
		// Resource id 0 is passed because getView inflates item_address itself and never falls
		// back to the ArrayAdapter's default row layout.
		baseAdapter = new ArrayAdapter<AddressDetailMeta>(activity, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are recycled. A view is inflated and given its ItemHolder only once, and
				// later calls refill that same view with another address.
				if (convertView == null) {
					convertView = activity.getLayoutInflater().inflate(R.layout.item_address, parent, false);
					convertView.setTag(new ItemHolder());
				}
				ItemHolder holder = (ItemHolder) convertView.getTag();
				AddressDetailMeta address = getItem(position);
				((TextView) convertView.findViewById(R.id.tv_ia_name)).setText(address.getName());
				((TextView) convertView.findViewById(R.id.tv_ia_phone)).setText(address.getPhone());
				((TextView) convertView.findViewById(R.id.tv_ia_address)).setText(address.getAddress());
				// The background is set on every call, because a recycled view would otherwise
				// keep the colour of the position it showed before.
				convertView.setBackgroundColor(selectedPositions.get(position) ? activity.getResources().getColor(R.color.selected_row) : Color.TRANSPARENT);
				// Listeners are created again on each bind so they capture this position and
				// address, not those of the row the view last showed.
				convertView.setOnClickListener(new AddressSelectListener(handler, position, address));
				convertView.findViewById(R.id.tv_ia_edit).setOnClickListener(new AddressEditClickListener(handler, address));
				convertView.findViewById(R.id.tv_ia_delete).setOnClickListener(new ActionClickListener(handler, address.getId()));
				CheckBox defaultBox = (CheckBox) convertView.findViewById(R.id.cb_ia_default);
				// Records the default flag this row was drawn with, so onCheckChanged can tell a
				// user change apart from the drawn state.
				holder.checked = address.isDefault();
				// The old listener is detached before setChecked. Otherwise, putting a recycled
				// box into this address's state would fire the previous row's listener and could
				// send a request.
				defaultBox.setOnCheckedChangeListener(null);
				defaultBox.setChecked(holder.checked);
				defaultBox.setOnCheckedChangeListener(new CheckedChangeListener(handler, address.getId(), holder));
				return convertView;
			}
		};
		listView.setAdapter(baseAdapter);
	}

	public void setAddresses(List<AddressDetailMeta> list) {
		// Clearing the selection first means no old position stays tinted. addAll then notifies
		// the ListView, which redraws the rows.
		selectedPositions.clear();
		baseAdapter.clear();
		baseAdapter.addAll(list);
	}

	/**
	 * Per-row record of the isDefault value the check box was last set from.
	 */
	static class ItemHolder {
		boolean checked;
	}

	static class ItemHandler {
		final AddressListAdapter adapter;

		ItemHandler(AddressListAdapter adapter) {
			this.adapter = adapter;
		}

		/**
		 * The dialog only asks for confirmation. It passes the address id to LoadClickListener,
		 * which handles the confirm press.
		 */
		void onTextClick(String id) {
			ConfirmDialog.show(adapter.activity, adapter.activity.getString(R.string.address_delete_confirm), new LoadClickListener(this, id));
		}

		/**
		 * The fields start with the address's current values. Save sends the address id with the
		 * edited texts; cancel sends nothing.
		 */
		void onEdit(final AddressDetailMeta address) {
			final View view = adapter.activity.getLayoutInflater().inflate(R.layout.dialog_address_edit, null);
			final EditText name = (EditText) view.findViewById(R.id.et_dae_name);
			final EditText phone = (EditText) view.findViewById(R.id.et_dae_phone);
			final EditText text = (EditText) view.findViewById(R.id.et_dae_address);
			name.setText(address.getName());
			phone.setText(address.getPhone());
			text.setText(address.getAddress());
			new AlertDialog.Builder(adapter.activity).setView(view).setNegativeButton(android.R.string.cancel, null)
					.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							adapter.addressService.saveAddress(address.getId(), name.getText().toString(), phone.getText().toString(),
									text.getText().toString(), new LoadCallbackHandler(ItemHandler.this));
						}
					}).show();
		}

		/**
		 * isChecked is the box's new state and checked is the flag the row was drawn with. Only
		 * ticking a box that was off calls setDefaultAddress. Any other change, such as unticking
		 * the current default, just redraws the list, and the redraw resets the box to the stored
		 * flag.
		 */
		void onCheckChanged(String id, boolean isChecked, boolean checked) {
			if (isChecked && !checked) {
				adapter.addressService.setDefaultAddress(id, new LoadCallbackHandler(this));
			} else {
				adapter.baseAdapter.notifyDataSetChanged();
			}
		}
	}
}
