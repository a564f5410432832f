/*
 * Shows one image out of a list. launch() copies the URLs and the chosen index into the intent.
 * onCreate loads that URL into a bare ImageView and shows the position in the title.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerLauncher extends Activity {

	public static void launch(Activity activity, List urls, int position, String title, String articleId, String areaId, boolean showSave) {
		activity.startActivity(new Intent(activity, ImageViewerLauncher.class)
				.putStringArrayListExtra("urls", new ArrayList<String>(urls)).putExtra("position", position));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		setContentView(image);
		List<String> urls = getIntent().getStringArrayListExtra("urls");
		int position = getIntent().getIntExtra("position", 0);
		// The title is one-based: index 0 of 5 urls shows 1/5.
		setTitle((position + 1) + "/" + urls.size());
		ImageLoader.load(image, urls.get(position));
	}
}
