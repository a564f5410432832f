// Stand-in for the HTTP library's callback (an obfuscated build that cannot be had): the body is parsed
// as parserResultListOrMap() of parserResultBean().
package com.okhttplib.a;

import com.okhttplib.a_2;

import java.io.IOException;

public abstract class e<T> {

	public void onResponse(a_2 result) throws IOException {
	}

	public abstract Class parserResultListOrMap();

	public abstract Class<T> parserResultBean();
}
