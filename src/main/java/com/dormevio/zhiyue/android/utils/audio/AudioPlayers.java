/*
 * Map from an audio path to its AudioPlayer. findPlayer returns null for a path that has no entry.
 */
package com.dormevio.zhiyue.android.utils.audio;

import java.util.HashMap;

public class AudioPlayers extends HashMap<String, AudioPlayer> {

	public AudioPlayer findPlayer(String path) {
		return get(path);
	}
}
