/*
 * Shows short toasts from a resource id or from text. showError puts the error_network string
 * before the exception's message, and string concatenation turns a null message into "null".
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;

public class ToastUtils {

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToastMessage(Context context, String message) {
		showToast(context, message);
	}

	public static void showError(Context context, Exception e) {
		showToast(context, context.getString(R.string.error_network) + e.getMessage());
	}
}
