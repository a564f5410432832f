/*
 * Lists an article's comments and lets the user reply. onCreate connects a CommentAdapter to this
 * activity through its reply, delete and touch callbacks, then load fetches comment/list for the
 * article and user. send posts comment/reply with the comment last chosen through onReply, or a
 * null commentId when none was chosen. A successful send resets the reply box and reloads the
 * list.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.admin.AdminActionHelper;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentAdapter;
import com.dormevio.zhiyue.android.view.task.LoadTask;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The comments of the article named by the extra "articleId" (all without it), and a reply box. */
public class ArticleCommentActivity extends Activity implements CommentAdapter.ReplyCallback, CommentAdapter.DeleteListener, CommentAdapter.TouchCallback {

	ZhiyueModel model;
	CommentAdapter adapter;
	TextView countView;
	EditText replyEdit;
	/**
	 * Set by onReply and cleared after a successful send. It decides which comment the next send
	 * is tied to.
	 */
	String replyCommentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_comment);
		model = ZhiyueApplication.getInstance().getModel();
		countView = (TextView) findViewById(R.id.tv_aac_count);
		replyEdit = (EditText) findViewById(R.id.et_aac_reply);
		// The adapter gets the "areaId" extra, while load and send use "articleId".
		adapter = new CommentAdapter(this, model, getIntent().getStringExtra("areaId"));
		adapter.replyCallback = this;
		adapter.deleteListener = this;
		adapter.touchCallback = this;
		((ListView) findViewById(R.id.lv_aac_comments)).setAdapter(adapter);
		findViewById(R.id.bt_aac_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(replyEdit.getText().toString());
			}
		});
		load();
	}

	void load() {
		LoadTask.request(model, new LoadTask.ResultCallback() {
			@Override
			@SuppressWarnings("unchecked")
			public void handle(Exception e, Object object, int id) {
				if (e != null) {
					ToastUtils.showError(ArticleCommentActivity.this, e);
					return;
				}
				adapter.setComments((List<ArticleComment>) object);
				// Reuses the delete handler so the count label is refreshed after every load.
				onCommentDeleted();
			}
		}, new TypeToken<List<ArticleComment>>() {
		}.getType(), "comment/list", "articleId", getIntent().getStringExtra("articleId"), "userId", model.getUserId());
	}

	void send(String text) {
		new AdminActionHelper(this).post("comment/reply", new AdminActionHelper.AdminActionCallback() {
			@Override
			public void onSuccess() {
				// Clearing the target and restoring the default hint means the next send is not
				// tied to a comment unless the user picks one again.
				replyCommentId = null;
				replyEdit.setText("");
				replyEdit.setHint(R.string.comment_hint);
				load();
			}

			@Override
			public void onFailed() {
			}
		}, "articleId", getIntent().getStringExtra("articleId"), "commentId", replyCommentId, "userId", model.getUserId(), "text", text);
	}

	@Override
	public void onReply(String commentId, String userName) {
		replyCommentId = commentId;
		replyEdit.setHint(getString(R.string.reply_to, userName));
		// The hint names the user being answered, and focus moves to the box so the reply can be
		// typed at once.
		replyEdit.requestFocus();
	}

	@Override
	public void onCommentDeleted() {
		// The count comes from the list the adapter holds at the time of the call.
		countView.setText(getString(R.string.comment_count, adapter.getCount()));
	}

	/**
	 * Hides the reply box's soft keyboard. The adapter reaches this method through touchCallback.
	 */
	@Override
	public void onTouchDown() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
	}
}
