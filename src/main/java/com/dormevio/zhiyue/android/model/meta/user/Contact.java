/*
 * Name and phone of a contact. The constructor leaves id null.
 */
package com.dormevio.zhiyue.android.model.meta.user;

public class Contact {

	String id;
	String name;
	String phone;

	public Contact(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}

	public String getId() {
		return id;
	}
}
