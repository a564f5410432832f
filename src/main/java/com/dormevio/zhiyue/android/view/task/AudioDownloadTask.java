/*
 * Downloads an audio file by id into the app cache dir and hands its path to the callback on the
 * main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ZhiyueModel;

import java.io.File;
import java.io.FileOutputStream;

public class AudioDownloadTask extends LoadTask {

	final ZhiyueModel model;
	final String audioId;

	/**
	 * No callback yet: setListener must come before execute, since onPreExecute calls
	 * callback.onBegin.
	 */
	public AudioDownloadTask(ZhiyueModel model, String audioId) {
		super(null, 0);
		this.model = model;
		this.audioId = audioId;
	}

	/** The callback gets the saved file's path. */
	public AudioDownloadTask setListener(LoadCallback listener) {
		callback = listener;
		return this;
	}

	@Override
	protected Object load() throws Exception {
		byte[] data = model.download("files/" + audioId);
		// The file is named audio-<id>, so downloading the same id again overwrites it.
		File file = new File(ZhiyueApplication.getInstance().getCacheDir(), "audio-" + audioId);
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		return file.getPath();
	}
}
