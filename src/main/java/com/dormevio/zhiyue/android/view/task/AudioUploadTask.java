/*
 * Builds an AudioPlayer for a local file off the main thread. In the callback it registers the
 * player in players under the file path and starts it, then removes it when playback completes and
 * tells the PlayListener.
 */
package com.dormevio.zhiyue.android.view.task;

import android.media.MediaPlayer;

import com.dormevio.zhiyue.android.utils.audio.AudioPlayer;
import com.dormevio.zhiyue.android.utils.audio.AudioPlayers;

import java.io.File;

public class AudioUploadTask extends LoadTask {

	public interface PlayListener {
		void onPlayEnd(Exception e);
	}

	final File file;
	final AudioPlayers players;

	public AudioUploadTask(File file, AudioPlayers players) {
		super(null, 0);
		this.file = file;
		this.players = players;
	}

	/**
	 * Must be called before execute. A failure while building the player reaches onPlayEnd with
	 * the exception; a normal end of playback reaches it with null.
	 */
	public AudioUploadTask setListener(final PlayListener listener) {
		callback = new ResultCallback() {
			@Override
			public void handle(Exception e, Object object, int id) {
				if (e != null) {
					listener.onPlayEnd(e);
					return;
				}
				players.put(file.getPath(), (AudioPlayer) object);
				((AudioPlayer) object).start(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						players.remove(file.getPath());
						listener.onPlayEnd(null);
					}
				});
			}
		};
		return this;
	}

	@Override
	protected Object load() throws Exception {
		return new AudioPlayer(file.getPath());
	}
}
