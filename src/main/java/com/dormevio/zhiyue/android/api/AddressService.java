/*
 * Maps each address operation to an API path and starts it through LoadTask.request. Each call
 * passes the model, the caller's callback, the type the reply is parsed into, and the path
 * followed by form name/value pairs. address/list parses into an array of AddressDetailMeta. Save,
 * delete and default parse into an ActionMessage.
 */
package com.dormevio.zhiyue.android.api;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.view.task.LoadTask;
import com.dormevio.zhiyue.android.view.task.LoadTask.LoadCallback;

public class AddressService {

	final ZhiyueModel model;

	public AddressService(ZhiyueModel model) {
		this.model = model;
	}

	public void listAddress(LoadCallback callback) {
		LoadTask.request(model, callback, AddressDetailMeta[].class, "address/list");
	}

	public void saveAddress(String id, String name, String phone, String address, LoadCallback callback) {
		LoadTask.request(model, callback, ActionMessage.class, "address/save", "id", id, "name", name, "phone", phone, "address", address);
	}

	public void deleteAddress(String id, LoadCallback callback) {
		LoadTask.request(model, callback, ActionMessage.class, "address/delete", "id", id);
	}

	public void setDefaultAddress(String id, LoadCallback callback) {
		LoadTask.request(model, callback, ActionMessage.class, "address/default", "id", id);
	}
}
