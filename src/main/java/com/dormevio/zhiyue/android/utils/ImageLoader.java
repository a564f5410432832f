/*
 * Loads a bitmap from an API path into an ImageView. LoadTask runs load, which downloads the bytes
 * through ZhiyueModel and decodes them, then hands the result to the callback.
 */
package com.dormevio.zhiyue.android.utils;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.LoadTask;

public class ImageLoader {

	public static void load(final ImageView view, final String path) {
		new LoadTask(new LoadTask.ResultCallback() {
			@Override
			public void handle(Exception e, Object object, int id) {
				// Only a non-null bitmap is set. A failed download, or bytes BitmapFactory cannot
				// decode, leave the view's current image in place.
				if (object != null) {
					view.setImageBitmap((Bitmap) object);
				}
			}
		}, 0) {
			@Override
			protected Object load() throws Exception {
				byte[] data = ZhiyueApplication.getInstance().getModel().download(path);
				return BitmapFactory.decodeByteArray(data, 0, data.length);
			}
		}.execute();
	}
}
