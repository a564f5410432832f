/*
 * Lists the user's saved addresses and returns the one picked. onCreate builds AddressService and
 * AddressListAdapter, fills the adapter's three listener slots with itself, and calls load().
 * load() shows the LoadingView and fills the adapter with the AddressDetailMeta array from
 * listAddress. An onSuccess from the adapter reloads the whole list, and onError shows a toast.
 */
package com.dormevio.zhiyue.android.view.activity.serviceAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.adapter.AddressListAdapter;
import com.dormevio.zhiyue.android.api.AddressService;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.LoadTask.LoadCallback;
import com.dormevio.zhiyue.android.view.widget.LoadingView;

import java.util.Arrays;

/** The user's addresses. Picking one returns its id as the extra "addressId". */
public class AddressListActivity extends Activity implements AddressListAdapter.ActionListener, AddressListAdapter.OnAddressSelectListener {

	AddressService addressService;
	AddressListAdapter adapter;
	LoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		loadingView = (LoadingView) findViewById(R.id.lv_aal_loading);
		addressService = new AddressService(ZhiyueApplication.getInstance().getModel());
		adapter = new AddressListAdapter(this, (ListView) findViewById(R.id.lv_aal_list), addressService, loadingView);
		// This activity fills all three of the adapter's listener slots.
		adapter.listener = this;
		adapter.actionListener = this;
		adapter.deleteListener = this;
		load();
	}

	void load() {
		addressService.listAddress(new LoadCallback() {
			@Override
			public void onBegin() {
				loadingView.showLoading();
			}

			@Override
			public void handle(Exception e, Object object, int id) {
				// Hidden on both outcomes, before either the error or the data is handled.
				loadingView.hideLoading();
				if (e != null) {
					ToastUtils.showError(AddressListActivity.this, e);
				} else {
					// Arrays.asList wraps the array as a fixed-size list, and the adapter receives
					// the full fresh set on every load.
					adapter.setAddresses(Arrays.asList((AddressDetailMeta[]) object));
				}
			}
		});
	}

	@Override
	public void onAddressSelected(AddressDetailMeta address) {
		// The caller gets only the id, under addressId, with RESULT_OK.
		setResult(RESULT_OK, new Intent().putExtra("addressId", address.getId()));
		finish();
	}

	@Override
	public void onSuccess() {
		// After a successful action the list is fetched again from the server instead of being
		// patched locally.
		load();
	}

	@Override
	public void onError(String message) {
		// A null message falls back to the generic action_failed string.
		ToastUtils.showToast(this, message == null ? getString(R.string.action_failed) : message);
	}
}
