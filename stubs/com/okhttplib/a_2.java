// Stand-in for the HTTP library's response (an obfuscated build that cannot be had): success and parsed data.
package com.okhttplib;

public class a_2 {

	final boolean successful;
	final Object data;

	public a_2(boolean successful, Object data) {
		this.successful = successful;
		this.data = data;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public Object getData() {
		return data;
	}
}
