/*
 * Starts three screens against the local server, waits, then prints each window's visible texts
 * and saves a PNG of it under target/.
 */
package com.dormevio.zhiyue.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.article.ArticleCommentActivity;
import com.dormevio.zhiyue.android.view.activity.help.HelpTougaoActivity;
import com.dormevio.zhiyue.android.view.activity.serviceAccount.AddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Not a test: the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends ServerTestBase {

	@Test
	public void start() throws Exception {
		// HelpTougaoActivity needs clipId, so it is built with an intent; the other two use plain
		// setup.
		Activity[] screens = { Robolectric.setupActivity(AddressListActivity.class), Robolectric.setupActivity(ArticleCommentActivity.class),
				Robolectric.buildActivity(HelpTougaoActivity.class, new Intent().putExtra("clipId", "clip1")).setup().get() };
		// The sleep gives work on plain threads, such as the clip loader, time to post its results
		// before idle() runs them.
		Thread.sleep(500);
		idle();
		for (Activity activity : screens) {
			View root = activity.getWindow().getDecorView();
			System.out.println("== " + activity.getClass().getSimpleName());
			print(root);
			// The bitmap matches the decor view's size after layout, and the white fill gives
			// transparent areas a white background.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.WHITE);
			root.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream("target/screen-" + activity.getClass().getSimpleName() + ".png");
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
	}

	static void print(View view) {
		// A view that is hidden or gone is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews are left out, so only shown text prints, indented under the screen name.
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
