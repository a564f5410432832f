package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.LoadTask;
import com.google.gson.Gson;

/**
 * Reports something (a comment: type 2) to the server with the reason the user gives.
 */
public class InformActivity extends Activity {

	public static void start(Activity activity, String id, int type) {
		activity.startActivity(new Intent(activity, InformActivity.class).putExtra("id", id).putExtra("type", type));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inform);
		findViewById(R.id.bt_ai_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String reason = ((EditText) findViewById(R.id.et_ai_reason)).getText().toString();
				new LoadTask(new LoadTask.ResultCallback() {
					@Override
					public void handle(Exception e, Object object, int id) {
						if (e != null) {
							ToastUtils.showError(InformActivity.this, e);
							return;
						}
						ToastUtils.showToast(InformActivity.this, ((ActionMessage) object).getMessage());
						if (((ActionMessage) object).getCode() == 0) {
							finish();
						}
					}
				}, 0) {
					@Override
					protected Object load() throws Exception {
						return new Gson().fromJson(ZhiyueApplication.getInstance().getModel().request("inform", "id", getIntent().getStringExtra("id"),
								"type", String.valueOf(getIntent().getIntExtra("type", 0)), "reason", reason), ActionMessage.class);
					}
				}.execute();
			}
		});
	}
}
