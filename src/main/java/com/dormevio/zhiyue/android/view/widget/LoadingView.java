/*
 * Progress bar shown or hidden by visibility; hiding uses GONE, so it also gives up its layout
 * space.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showLoading() {
		setVisibility(VISIBLE);
	}

	public void hideLoading() {
		setVisibility(GONE);
	}
}
