package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

public abstract class LoadTask extends AsyncTask<Void, Void, Object> {

	public interface LoadCallback {
		void handle(Exception e, Object object, int id);

		void onBegin();
	}

	protected LoadCallback callback;
	public abstract static class ResultCallback implements LoadCallback {
		@Override
		public void onBegin() {
		}
	}

	final int taskId;
	Exception exception;

	public LoadTask(LoadCallback callback, int id) {
		this.callback = callback;
		this.taskId = id;
	}

	protected abstract Object load() throws Exception;

	@Override
	protected void onPreExecute() {
		callback.onBegin();
	}

	@Override
	protected Object doInBackground(Void... params) {
		try {
			return load();
		} catch (Exception e) {
			exception = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		callback.handle(exception, result, taskId);
	}
}
