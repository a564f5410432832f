// Stand-in for the obfuscated HTTP library's callback, which cannot be had.
package com.okhttplib.a;

import com.okhttplib.a_2;

import java.io.IOException;

public abstract class e<T> {

	public void onResponse(a_2 result) throws IOException {
	}

	public abstract Class parserResultListOrMap();

	public abstract Class<T> parserResultBean();
}
