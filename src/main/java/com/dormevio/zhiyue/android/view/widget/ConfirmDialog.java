/*
 * Asks for confirmation with OK and Cancel. Only OK calls the callback, passing the dialog's
 * positive button as the view; Cancel just closes the dialog.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ConfirmDialog {

	public interface ClickCallback {
		void onClick(View v);
	}

	public static void show(Context context, String message, final ClickCallback callback) {
		new AlertDialog.Builder(context).setMessage(message).setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is BUTTON_POSITIVE here, so getButton returns the OK button.
						callback.onClick(((AlertDialog) dialog).getButton(which));
					}
				}).show();
	}
}
