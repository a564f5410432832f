/*
 * Drives the article comment screen against the test server, with a user signed in through shared
 * preferences before each activity is built. The tests cover how comments render, liking and
 * unliking, replying, and the row menu whose entries depend on role and authorship. They also
 * cover deletion, opening likers, images and profiles, and voice playback. menu() opens a row's
 * dialog and can pick an entry. next() consumes the last started intent, checks its target and
 * builds that activity, so each launching click must be followed by next() before the next launch.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleCommentActivity;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentTest extends ServerTestBase {

	ArticleCommentActivity activity;

	@Before
	public void open() {
		// The first user signs in with a role title, and the menu test expects that role alone to
		// allow deleting others' comments.
		signIn("u1", "版主");
		activity = Robolectric.buildActivity(ArticleCommentActivity.class).setup().get();
	}

	/**
	 * Stores the user as JSON under "user" in the "zhiyue" preferences. commit() writes
	 * synchronously, so the value is in place before the next read.
	 */
	static void signIn(String userId, String roleTitle) {
		RuntimeEnvironment.getApplication().getSharedPreferences("zhiyue", Context.MODE_PRIVATE).edit()
				.putString("user", "{\"userId\":\"" + userId + "\",\"roleTitle\":\"" + roleTitle + "\"}").commit();
	}

	View row(int position) {
		return row(activity, R.id.lv_aac_comments, position);
	}

	/**
	 * Clicks the row, then takes the first child of the latest dialog's content as the container
	 * of entries, each read as a TextView. pick must be one of the listed names: otherwise indexOf
	 * gives -1, getChildAt(-1) gives null and the click throws. The names are returned as they
	 * were before the pick, e.g. menu(row(0), "复制") returns all four entries and also copies.
	 */
	static List<String> menu(View row, String pick) {
		row.performClick();
		ViewGroup items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < items.getChildCount(); i++) {
			names.add(((TextView) items.getChildAt(i)).getText().toString());
		}
		if (pick != null) {
			items.getChildAt(names.indexOf(pick)).performClick();
			idle();
		}
		return names;
	}

	static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Asserts the started intent's target class, then builds that activity from the same intent so
	 * it sees exactly the extras the comment screen sent.
	 */
	Activity next(Class<? extends Activity> type) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		Activity next = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return next;
	}

	@Test
	public void showsServerComments() {
		// Three comments are seeded for the default article. Row 0 starts liked by the signed-in
		// user, and row 1 is a voice comment.
		assertEquals("3条评论", text(activity, R.id.tv_aac_count));
		assertTrue(row(0).findViewById(R.id.iv_ic_like).isSelected());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.ll_ic_audio).getVisibility());
		// Reopens with articleId art2, whose first comment carries four images.
		activity = Robolectric.buildActivity(ArticleCommentActivity.class, new Intent().putExtra("articleId", "art2")).setup().get();
		assertEquals("共4张", text(row(0), R.id.tv_ic_all_images));
	}

	@Test
	public void likeAndUnlikeFromButtonAndMenu() {
		// Both views are taken before any change. stale is expected to keep the old liked state,
		// so its later click repeats the unlike and must show the server's "not liked yet"
		// refusal.
		View first = row(0);
		View stale = row(0);
		first.findViewById(R.id.ll_ic_like).performClick();
		// The like button stays disabled until the call's answer has been handled, which stops a
		// second tap while the call is pending.
		assertFalse(first.findViewById(R.id.ll_ic_like).isEnabled());
		idle();
		assertTrue(first.findViewById(R.id.ll_ic_like).isEnabled());
		assertEquals("1人赞过", text(first, R.id.tv_ic_like_users));
		stale.findViewById(R.id.ll_ic_like).performClick();
		idle();
		assertEquals("还没有赞过", toast());
		menu(first, "点赞");
		assertTrue(first.findViewById(R.id.iv_ic_like).isSelected());
	}

	@Test
	public void replyFromButtonAndMenu() {
		row(0).findViewById(R.id.tv_ic_reply).performClick();
		EditText reply = (EditText) activity.findViewById(R.id.et_aac_reply);
		assertEquals("回复 李娜", reply.getHint().toString());
		reply.setText("同意");
		activity.findViewById(R.id.bt_aac_send).performClick();
		idle();
		// The new reply is expected at row 3, after the three seeded comments, with the reply
		// prefix and the replied author's name before the text.
		assertEquals("回复 李娜：同意", text(row(3), R.id.tv_ic_text));
		menu(row(1), "回复");
		assertEquals("回复 王芳", reply.getHint().toString());
	}

	@Test
	public void menuOffersDeleteToRoleAndAuthorAndReportToOthersAndCopies() {
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(activity.findViewById(R.id.et_aac_reply), 0);
		// A touch-down on a row must hide the soft keyboard opened just before.
		row(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		// Tapping the comment text must open the same menu as tapping the row.
		row(1).findViewById(R.id.tv_ic_text).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList("回复", "点赞", "删除"), menu(row(1), null));
		// The second user has no role title yet still gets delete on row 1, which the test treats
		// as that user's own comment. Row 0 instead offers copy, unlike and report.
		signIn("u3", "");
		assertEquals(Arrays.asList("回复", "点赞", "删除"), menu(row(1), null));
		assertEquals(Arrays.asList("回复", "复制", "取消点赞", "举报"), menu(row(0), "复制"));
		assertEquals("写得真好", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
		assertEquals("已复制", toast());
		menu(row(0), "举报");
		Activity inform = next(InformActivity.class);
		((EditText) inform.findViewById(R.id.et_ai_reason)).setText("广告");
		inform.findViewById(R.id.bt_ai_submit).performClick();
		idle();
		// The stored report must match exactly, including field order: id, type, reason.
		assertEquals("{\"id\":\"c1\",\"type\":\"2\",\"reason\":\"广告\"}", server.db.getAsJsonArray("reports").get(0).toString());
	}

	@Test
	public void deleteRemovesCommentAndUnknownOneFails() {
		// The deleted comment's old view asks for the same id again, which must fail with the
		// screen's own failure toast rather than the server's text.
		View stale = row(0);
		menu(row(0), "删除");
		assertEquals("评论已删除", toast());
		assertEquals("2条评论", text(activity, R.id.tv_aac_count));
		menu(stale, "删除");
		assertEquals("删除评论失败", toast());
	}

	@Test
	public void likersPicturesAndAuthorOpenTheirScreens() {
		row(0).findViewById(R.id.tv_ic_like_users).performClick();
		// The likers screen's list must hold a liker's name at position 1.
		assertEquals("王芳", ((ListView) content(next(ArticleAgreeUsersActivity.class))).getItemAtPosition(1));
		row(2).findViewById(R.id.riv_ic_image2).performClick();
		// Image 2 of row 2 opens the viewer at 2/4, while "all images" starts it at 1/4. A single
		// picture shows 1/1.
		Activity viewer = next(ImageViewerLauncher.class);
		assertEquals("2/4", viewer.getTitle().toString());
		assertNotNull(((ImageView) content(viewer)).getDrawable());
		row(2).findViewById(R.id.tv_ic_all_images).performClick();
		assertEquals("1/4", next(ImageViewerLauncher.class).getTitle().toString());
		row(0).findViewById(R.id.iv_ic_picture).performClick();
		assertEquals("1/1", next(ImageViewerLauncher.class).getTitle().toString());
		row(0).findViewById(R.id.riv_ic_avatar).performClick();
		assertEquals("李娜", text(next(UserProfileLauncher.class), R.id.tv_aup_name));
	}

	@Test
	public void voicePlaysPausesResumesAndEnds() {
		// The voice of row 1 is expected to be cached under this name. Registering it gives
		// ShadowMediaPlayer a 1000 ms length and a preparation delay of 0.
		String path = new File(activity.getCacheDir(), "audio-voice.wav").getPath();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		View voice = row(1);
		View audio = voice.findViewById(R.id.ll_ic_audio);
		audio.performClick();
		assertEquals(View.VISIBLE, voice.findViewById(R.id.pb_ic_audio).getVisibility());
		// Each click flips the state: playing shows pause, a click pauses and shows resume, the
		// next click resumes. The loop ends paused.
		for (int id : new int[] { R.id.tv_ic_pause, R.id.tv_ic_resume, R.id.tv_ic_pause }) {
			idle();
			assertEquals(View.VISIBLE, voice.findViewById(id).getVisibility());
			audio.performClick();
		}
		// This click resumes, and two seconds of idling pass the 1000 ms length, so playback must
		// end and show the play control.
		audio.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, voice.findViewById(R.id.tv_ic_play).getVisibility());
		// With the cached file deleted, a play attempt must report the missing local data.
		new File(path).delete();
		audio.performClick();
		assertEquals("本地数据已被删除", toast());
		// Four null players under new keys in the adapter's map are expected to reach its limit,
		// so the next play is refused with a toast.
		for (int i = 0; i < 4; i++) {
			((CommentAdapter) ((ListView) activity.findViewById(R.id.lv_aac_comments)).getAdapter()).audioPlayers.put("player" + i, null);
		}
		row(1).findViewById(R.id.ll_ic_audio).performClick();
		assertEquals("你打开太多语音播放了", toast());
	}
}
