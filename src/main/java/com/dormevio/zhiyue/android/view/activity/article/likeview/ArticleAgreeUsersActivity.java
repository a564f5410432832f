/*
 * Shows the names of the users who liked one comment. start() puts the comment id into the intent,
 * and onCreate builds a bare ListView over a string adapter. It then asks the server's
 * comment/likers path for that id and adds each returned User's name to the adapter.
 */
package com.dormevio.zhiyue.android.view.activity.article.likeview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.LoadTask;

public class ArticleAgreeUsersActivity extends Activity {

	public static void start(Activity activity, String commentId, int type) {
		activity.startActivity(new Intent(activity, ArticleAgreeUsersActivity.class).putExtra("commentId", commentId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayAdapter<String> names = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = new ListView(this);
		list.setAdapter(names);
		setContentView(list);
		// The callback runs on the main thread after the background load. On failure only a toast
		// shows and the list stays empty.
		LoadTask.request(ZhiyueApplication.getInstance().getModel(), new LoadTask.ResultCallback() {
			@Override
			public void handle(Exception e, Object object, int id) {
				if (e != null) {
					ToastUtils.showError(ArticleAgreeUsersActivity.this, e);
					return;
				}
				for (User user : (User[]) object) {
					names.add(user.getName());
				}
			}
		}, User[].class, "comment/likers", "id", getIntent().getStringExtra("commentId"));
	}
}
