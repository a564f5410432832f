// Stand-in for the obfuscated HTTP library's response, which cannot be had.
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
