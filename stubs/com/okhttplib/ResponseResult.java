// Stand-in for the HTTP library's response, which cannot be had.
package com.okhttplib;

public class ResponseResult {

	final boolean successful;
	final Object data;

	public ResponseResult(boolean successful, Object data) {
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
