/*
 * Holds the fields of a draft. Every member has a setter and none has a getter, so its values can
 * be read only by code that reads the fields directly or handles the object as a whole. contact is
 * a Contact whose id stays null when it is built from a name and phone.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import com.dormevio.zhiyue.android.model.meta.user.Contact;

import java.util.List;

public class TougaoDraft {

	String title;
	String description;
	List<String> tags;
	String clipId;
	String location;
	String address;
	Contact contact;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setClipId(String clipId) {
		this.clipId = clipId;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}
}
