/*
 * Looks up a clip by id, first in the "clips" shared preferences and then from the server's
 * clip/get. The raw JSON of an accepted reply is stored under the id, so later calls never reach
 * the network.
 */
package com.dormevio.zhiyue.android.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.google.gson.Gson;

public class ClipManager {

	final Context context;

	public ClipManager(Context context) {
		this.context = context;
	}

	public ClipCacheEntry getClipCache(String clipId) {
		SharedPreferences cache = context.getSharedPreferences("clips", Context.MODE_PRIVATE);
		String json = cache.getString(clipId, null);
		if (json != null) {
			return new Gson().fromJson(json, ClipCacheEntry.class);
		}
		// Any request failure returns null and stores nothing, so the next call asks the server
		// again.
		try {
			json = ZhiyueApplication.getInstance().getModel().request("clip/get", "clipId", clipId);
		} catch (Exception e) {
			return null;
		}
		ClipCacheEntry entry = new Gson().fromJson(json, ClipCacheEntry.class);
		// A reply without clipId is not cached either, so that id is fetched again on the next
		// call.
		if (entry.clipId == null) {
			return null;
		}
		cache.edit().putString(clipId, json).commit();
		return entry;
	}
}
