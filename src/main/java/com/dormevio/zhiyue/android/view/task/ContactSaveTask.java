/*
 * Saves a name and phone for the current user through contact/save in the background. It reports
 * the parsed Contact to a ContactSaveListener, whose onBegin runs before the request.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.google.gson.Gson;

public class ContactSaveTask extends LoadTask {

	public interface ContactSaveListener {
		void onBegin();

		void onSaveResult(Exception e, Contact contact);
	}

	final ZhiyueModel model;
	final String name;
	final String phone;

	public ContactSaveTask(ZhiyueModel model, String name, String phone) {
		super(null, 0);
		this.model = model;
		this.name = name;
		this.phone = phone;
	}

	public ContactSaveTask setListener(final ContactSaveListener listener) {
		callback = new LoadCallback() {
			@Override
			public void handle(Exception e, Object object, int id) {
				listener.onSaveResult(e, (Contact) object);
			}

			@Override
			public void onBegin() {
				listener.onBegin();
			}
		};
		return this;
	}

	@Override
	protected Object load() throws Exception {
		Contact contact = new Gson().fromJson(model.request("contact/save", "userId", model.getUserId(), "name", name, "phone", phone), Contact.class);
		// A reply without an id counts as no contact. The listener then gets null with no
		// exception, so it has to check both arguments.
		return contact.getId() == null ? null : contact;
	}
}
