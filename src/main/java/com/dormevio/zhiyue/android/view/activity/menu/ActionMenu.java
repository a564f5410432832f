/*
 * Pops up a dialog with one text row per MenuItem. Tapping a row closes the dialog and passes that
 * row's view to the listener. The view's tag holds the item's type as an Integer.
 */
package com.dormevio.zhiyue.android.view.activity.menu;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ActionMenu {

	public interface OnMenuItemSelectListener {
		void onMenuItemSelected(View v);
	}

	public static void show(Activity activity, List<MenuItem> items, final OnMenuItemSelectListener listener) {
		final Dialog dialog = new Dialog(activity);
		LinearLayout rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		for (MenuItem item : items) {
			TextView row = new TextView(activity);
			row.setText(item.name);
			row.setTextSize(18);
			row.setPadding(64, 32, 64, 32);
			// Callers tell rows apart by this tag: an item of type 2 gives Integer 2 from
			// v.getTag().
			row.setTag(Integer.valueOf(item.type));
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissed first, so the menu is gone whatever the listener then does.
					dialog.dismiss();
					listener.onMenuItemSelected(v);
				}
			});
			rows.addView(row);
		}
		dialog.setContentView(rows);
		dialog.show();
	}
}
