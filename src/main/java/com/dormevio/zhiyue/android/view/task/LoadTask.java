/*
 * Base for background loads. onPreExecute calls callback.onBegin, and doInBackground runs load()
 * and keeps any exception. onPostExecute then hands the exception, result and taskId to the
 * callback on the main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class LoadTask extends AsyncTask<Void, Void, Object> {

	public interface LoadCallback {
		void handle(Exception e, Object object, int id);

		void onBegin();
	}

	/**
	 * For callers that need no start step: onBegin does nothing.
	 */
	public abstract static class ResultCallback implements LoadCallback {
		@Override
		public void onBegin() {
		}
	}

	protected LoadCallback callback;
	final int taskId;
	Exception exception;

	public LoadTask(LoadCallback callback, int id) {
		this.callback = callback;
		this.taskId = id;
	}

	/** Calls the server off the main thread; the callback gets the answer parsed as type. */
	public static void request(final ZhiyueModel model, LoadCallback callback, final Type type, final String path, final String... form) {
		new LoadTask(callback, 0) {
			@Override
			protected Object load() throws Exception {
				return new Gson().fromJson(model.request(path, form), type);
			}
		}.execute();
	}

	protected abstract Object load() throws Exception;

	@Override
	protected void onPreExecute() {
		// callback must be set by now; subclasses built with null set it through their setters
		// before execute.
		callback.onBegin();
	}

	@Override
	protected Object doInBackground(Void... params) {
		try {
			return load();
		} catch (Exception e) {
			// A failure returns null, so handle gets a null result with the exception set.
			exception = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		callback.handle(exception, result, taskId);
	}
}
