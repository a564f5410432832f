/*
 * Profile parsed from the preferences JSON. The guest that ZhiyueModel.getUser builds has every
 * field null.
 */
package com.dormevio.zhiyue.android.model.meta.user;

public class User {

	String userId;
	String name;
	String roleTitle;

	public String getUserId() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public String getRoleTitle() {
		return roleTitle;
	}
}
