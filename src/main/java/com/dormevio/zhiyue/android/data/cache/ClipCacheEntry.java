/*
 * JSON shape of a clip. ClipManager rejects a reply whose clipId is null.
 */
package com.dormevio.zhiyue.android.data.cache;

public class ClipCacheEntry {

	String clipId;
	String name;

	public String getName() {
		return name;
	}
}
