/*
 * Shows a user's name and avatar. launch() passes imageId and userName in the intent, and onCreate
 * fills the profile layout's name view and loads the avatar from that image id.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ImageLoader;

public class UserProfileLauncher extends Activity {

	public static void launch(Activity activity, String userId, String imageId, String userName, boolean self) {
		activity.startActivity(new Intent(activity, UserProfileLauncher.class).putExtra("imageId", imageId).putExtra("userName", userName));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_profile);
		((TextView) findViewById(R.id.tv_aup_name)).setText(getIntent().getStringExtra("userName"));
		// imageId a12 loads files/a12, the same files/ prefix AudioDownloadTask uses.
		ImageLoader.load((ImageView) findViewById(R.id.riv_aup_avatar), "files/" + getIntent().getStringExtra("imageId"));
	}
}
