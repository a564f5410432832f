// Stand-in for the HTTP library's callback, which cannot be had.
package com.okhttplib.callback;

import com.okhttplib.ResponseResult;

import java.io.IOException;

public abstract class ResponseCallback<T> {

	public void onResponse(ResponseResult result) throws IOException {
	}

	public abstract Class parserResultListOrMap();

	public abstract Class<T> parserResultBean();
}
