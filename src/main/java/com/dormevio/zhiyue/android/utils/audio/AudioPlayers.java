package com.dormevio.zhiyue.android.utils.audio;

import java.util.HashMap;

/**
 * The players now playing or paused, by the path of their file.
 */
public class AudioPlayers extends HashMap<String, AudioPlayer> {

	public AudioPlayer findPlayer(String path) {
		return get(path);
	}
}
