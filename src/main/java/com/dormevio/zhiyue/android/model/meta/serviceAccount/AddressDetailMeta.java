/*
 * One saved address as parsed from the address/list reply. isDefault sets the row's default check
 * box in AddressListAdapter.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

public class AddressDetailMeta {

	String id;
	String name;
	String phone;
	String address;
	boolean isDefault;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public boolean isDefault() {
		return isDefault;
	}
}
