/*
 * Sends HTTP requests to the host in the api_host string resource and reads the signed-in user
 * from the "zhiyue" shared preferences. download does the network work: it sends an optional form
 * and returns the whole response body. request decodes that body as UTF-8 text. Both run on the
 * calling thread and throw IOException when the request fails.
 */
package com.dormevio.zhiyue.android;

import android.content.Context;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ZhiyueModel {

	final Context context;

	public ZhiyueModel(Context context) {
		this.context = context;
	}

	/** Sign-in is not part of this code: the user is the preferences' JSON "user", or a guest. */
	public User getUser() {
		String json = context.getSharedPreferences("zhiyue", Context.MODE_PRIVATE).getString("user", null);
		return json == null ? new User() : new Gson().fromJson(json, User.class);
	}

	public String getUserId() {
		return getUser().getUserId();
	}

	public String request(String path, String... form) throws IOException {
		return new String(download(path, form), "UTF-8");
	}

	public byte[] download(String path, String... form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.api_host) + path).openConnection();
		try {
			// With no form arguments the connection stays a plain GET. Any form turns on output,
			// which makes HttpURLConnection send a POST with the body.
			if (form.length > 0) {
				StringBuilder body = new StringBuilder();
				// form is read as name/value pairs, and only the values are URL-encoded. A
				// trailing name with no value is dropped, and a pair whose value is null is
				// skipped, e.g. ("id","7","name",null) gives "id=7&", trailing ampersand included.
				for (int i = 0; i + 1 < form.length; i += 2) {
					if (form[i + 1] != null) {
						body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8")).append('&');
					}
				}
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
			}
			// Reading the input stream completes the request and throws IOException for an error
			// status. The finally block disconnects on both paths.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				data.write(buffer, 0, n);
			}
			in.close();
			return data.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
