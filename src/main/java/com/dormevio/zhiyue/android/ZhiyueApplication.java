/*
 * Keeps the application object in a static field and builds the one ZhiyueModel when the process
 * starts, so other code reaches it through getInstance().getModel().
 */
package com.dormevio.zhiyue.android;

import android.app.Application;

public class ZhiyueApplication extends Application {

	static ZhiyueApplication instance;
	ZhiyueModel model;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		model = new ZhiyueModel(this);
	}

	public static ZhiyueApplication getInstance() {
		return instance;
	}

	public ZhiyueModel getModel() {
		return model;
	}
}
