package com.dormevio.zhiyue.android.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class ConfirmDialog {

	public interface ClickCallback {
		void onClick(View v);
	}

	public static void show(Context context, String message, final ClickCallback callback) {
		final AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				callback.onClick(v);
			}
		});
	}
}
