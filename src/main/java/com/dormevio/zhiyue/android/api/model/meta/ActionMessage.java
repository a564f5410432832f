/*
 * Reply to an action request. Callers treat code 0 as success and otherwise show message.
 */
package com.dormevio.zhiyue.android.api.model.meta;

public class ActionMessage {

	int code;
	String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
