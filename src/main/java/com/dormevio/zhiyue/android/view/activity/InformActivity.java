/*
 * Screen with a reason box and a submit button. Submit posts the "inform" form through
 * AdminActionHelper, carrying the id and type given to start and the reason as typed.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.admin.AdminActionHelper;

/** Reports something (a comment: type 2) to the server with the reason the user gives. */
public class InformActivity extends Activity {

	/**
	 * The target id and type travel as extras. The submit handler reads them back and uses type 0
	 * when the extra is missing.
	 */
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
				new AdminActionHelper(InformActivity.this).post("inform", new AdminActionHelper.AdminActionCallback() {
					@Override
					public void onSuccess() {
						ToastUtils.showToast(InformActivity.this, R.string.inform_success);
						finish();
					}

					// Nothing else is needed here: AdminActionHelper has already shown the error,
					// and the screen stays open so the user can submit again.
					@Override
					public void onFailed() {
					}
				}, "id", getIntent().getStringExtra("id"), "type", String.valueOf(getIntent().getIntExtra("type", 0)),
						"reason", ((EditText) findViewById(R.id.et_ai_reason)).getText().toString());
			}
		});
	}
}
