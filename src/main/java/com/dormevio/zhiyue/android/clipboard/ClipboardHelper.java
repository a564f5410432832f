/*
 * Puts text on the system clipboard as a plain-text clip with a null label, replacing whatever
 * clip was there before.
 */
package com.dormevio.zhiyue.android.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

	final Context context;

	public ClipboardHelper(Context context) {
		this.context = context;
	}

	public void copyText(String text) {
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
