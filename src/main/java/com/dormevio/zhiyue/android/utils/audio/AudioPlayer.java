/*
 * Wraps one MediaPlayer for a single source. The constructor sets the source and prepares it
 * synchronously, so start can be called right away. paused tracks only pause and resume calls,
 * while isPlaying asks the player itself.
 */
package com.dormevio.zhiyue.android.utils.audio;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

	final MediaPlayer mediaPlayer = new MediaPlayer();
	boolean paused;

	public AudioPlayer(String path) throws IOException {
		mediaPlayer.setDataSource(path);
		mediaPlayer.prepare();
	}

	public void start(MediaPlayer.OnCompletionListener listener) {
		mediaPlayer.setOnCompletionListener(listener);
		mediaPlayer.start();
	}

	public void pause() {
		mediaPlayer.pause();
		paused = true;
	}

	public void resume() {
		mediaPlayer.start();
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
}
