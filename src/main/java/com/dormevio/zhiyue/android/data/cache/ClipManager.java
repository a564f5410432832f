package com.dormevio.zhiyue.android.data.cache;

import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.google.gson.Gson;

public class ClipManager {

	final Context context;

	public ClipManager(Context context) {
		this.context = context;
	}

	public ClipCacheEntry getClipCache(String clipId) {
		String json = context.getSharedPreferences("clips", Context.MODE_PRIVATE).getString(clipId, null);
		try {
			if (json == null) {
				json = ZhiyueApplication.getInstance().getModel().request("clip/get", "clipId", clipId);
			}
		} catch (Exception e) {
			return null;
		}
		ClipCacheEntry entry = new Gson().fromJson(json, ClipCacheEntry.class);
		if (entry.clipId == null) {
			return null;
		}
		context.getSharedPreferences("clips", Context.MODE_PRIVATE).edit().putString(clipId, json).commit();
		return entry;
	}
}
