// Stand-in for the HTTP library's requests, which cannot be had: a GET off the main thread,
// its JSON body parsed by Gson as parserResultListOrMap() of parserResultBean().
package com.okhttplib;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.callback.ResponseCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class OkHttpUtil {

	public static void get(final String url, final ResponseCallback callback) {
		new AsyncTask<Void, Void, ResponseResult>() {
			@Override
			protected ResponseResult doInBackground(Void... params) {
				try {
					InputStreamReader body = new InputStreamReader(new URL(url).openStream(), "UTF-8");
					Object data = new Gson().fromJson(body, TypeToken.getParameterized(callback.parserResultListOrMap(), callback.parserResultBean()).getType());
					body.close();
					return new ResponseResult(true, data);
				} catch (Exception e) {
					return new ResponseResult(false, null);
				}
			}

			@Override
			protected void onPostExecute(ResponseResult result) {
				try {
					callback.onResponse(result);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}.execute();
	}
}
