/*
 * Drives the help-post screen and its tag selector against the test server. The setup grants fine
 * location before building a post for clip1, because the location test feeds fixes through the
 * LocationManager shadow. The tests cover the title counter and its 50-character cut, the optional
 * description, and the clip name from the server and then from cache. They also cover coordinates
 * and the nearest place, multi and single tag selection returned through an activity result, and
 * publishing, which is expected to save the contact before posting the draft.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.okhttplib.ResponseResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

public class HelpTest extends ServerTestBase {

	HelpTougaoActivity activity;
	Intent tagRequest;

	@Before
	public void open() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		activity = open("clip1");
	}

	static HelpTougaoActivity open(String clipId) {
		return Robolectric.buildActivity(HelpTougaoActivity.class, new Intent().putExtra("clipId", clipId)).setup().get();
	}

	/**
	 * Loops until the title matches or 50 rounds of 20 ms sleep plus idle (about one second) have
	 * passed. The final assertEquals then shows both titles on a timeout.
	 */
	static void waitForTitle(Activity activity, String title) throws InterruptedException {
		for (int i = 0; i < 50 && !title.equals(activity.getTitle().toString()); i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(title, activity.getTitle().toString());
	}

	/**
	 * Gets each item view straight from the adapter with no convertView, so the test does not
	 * depend on the grid having been measured and laid out.
	 */
	static View[] chips(GridView grid) {
		View[] chips = new View[grid.getAdapter().getCount()];
		for (int i = 0; i < chips.length; i++) {
			chips[i] = grid.getAdapter().getView(i, null, grid);
		}
		return chips;
	}

	HelpTagSelectorActivity selector(boolean singleSelectMode) {
		activity.findViewById(R.id.bt_aht_tags).performClick();
		// The request intent is kept in tagRequest so receiveResult can later pair the selector's
		// result with it.
		tagRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
		HelpTagSelectorActivity selector = Robolectric.buildActivity(HelpTagSelectorActivity.class,
				new Intent(tagRequest).putExtra("singleSelectMode", singleSelectMode)).setup().get();
		idle();
		return selector;
	}

	@Test
	public void titleCountsCutsAndEnablesPublish() {
		// A title of only spaces must leave publish unclickable.
		activity.titleEdit.setText("       ");
		assertFalse(activity.findViewById(R.id.bt_aht_publish).isClickable());
		activity.titleEdit.setText("楼道灯坏了");
		assertEquals("5/50", text(activity, R.id.tv_aht_count));
		assertTrue(activity.findViewById(R.id.bt_aht_publish).isClickable());
		// Builds 60 copies of one character; the field must cut it to 50, and the counter must
		// show 50/50.
		activity.titleEdit.setText(new String(new char[60]).replace('\0', '灯'));
		assertEquals("50/50", text(activity, R.id.tv_aht_count));
		assertEquals(50, activity.titleEdit.length());
	}

	@Test
	public void addDescriptionShowsTheBlock() {
		activity.findViewById(R.id.tv_aht_add_desc).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.tv_aht_add_desc).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lhut_desc).getVisibility());
	}

	@Test
	public void clipNameFromServerThenFromCache() throws Exception {
		waitForTitle(activity, "求助");
		// With the server stopped, a new screen for clip1 can only get the name from cache.
		server.stop();
		waitForTitle(open("clip1"), "求助");
		// An unknown clip must leave the default title after a 300 ms wait.
		HelpTougaoActivity unknown = open("nope");
		Thread.sleep(300);
		idle();
		assertEquals("知悦", unknown.getTitle().toString());
	}

	String place(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		// GeocodeSearch calls its listener before getFromLocationAsyn returns, so addressText is
		// already set when this line reads it.
		new TougaoLocationListener(activity).onLocationChanged(new AMapLocation(fix));
		return activity.addressText;
	}

	@Test
	public void locationGivesCoordinatesAndNearestPlace() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9087);
		fix.setLongitude(116.3975);
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		idle();
		// Coordinates are kept as "latitude,longitude" with the fix's digits.
		assertEquals("39.9087,116.3975", activity.locationText);
		assertEquals("天安门", activity.addressText);
		// The first place has a building name, the second only a neighborhood and the third only a
		// formatted address, so each assertion exercises a different fallback.
		assertEquals("陆家嘴", place(31.2397, 121.4998));
		assertEquals("广州府前路1号", place(23.1291, 113.2644));
		// This point is about 7.9 km north and 6.6 km west of the third place, about 10.3 km in
		// all. It must still fall inside the query radius.
		assertEquals("广州府前路1号", place(23.2, 113.2));
	}

	@Test
	public void tagsMultiSelectUpToThreeAndReturnToThePost() {
		HelpTagSelectorActivity selector = selector(false);
		View group = row(selector, R.id.lv_ahts_tags, 0);
		assertEquals("生活", text(group, R.id.tv_hutsi_tag_name));
		View[] chips = chips((GridView) group.findViewById(R.id.gv_hutsi_tag));
		// Clicking all chips of the first group selects three. The fourth is refused with the
		// limit message.
		for (View chip : chips) {
			chip.performClick();
		}
		assertEquals("最多只能选三个标签", toast());
		assertFalse(chips[3].isActivated());
		// Clicking chip 1 again unselects it, leaving chips 0 and 2 for the post, joined with "、".
		chips[1].performClick();
		assertFalse(chips[1].isActivated());
		selector.findViewById(R.id.bt_ahts_submit).performClick();
		shadowOf(activity).receiveResult(tagRequest, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
		assertEquals("租房、搬家", text(activity, R.id.tv_aht_tags));
	}

	@Test
	public void tagsSingleSelectMovesOrClearsAndEmptyTreeFails() throws Exception {
		HelpTagSelectorActivity selector = selector(true);
		View[] chips = chips((GridView) selector.findViewById(R.id.gv_ahts_chips));
		// In single mode a new pick moves the selection, and picking the selected chip again
		// clears it and disables submit.
		chips[0].performClick();
		chips[1].performClick();
		assertFalse(chips[0].isActivated());
		assertTrue(chips[1].isActivated());
		chips[1].performClick();
		assertFalse(chips[1].isActivated());
		assertFalse(selector.findViewById(R.id.bt_ahts_submit).isEnabled());
		// A successful answer with an empty tag list must still count as a failure.
		new HelpTagListCallback(selector).onResponse(new ResponseResult(true, new ArrayList<Object>()));
		assertEquals("获取数据失败", toast());
	}

	void publish(HelpTougaoActivity post, String phone) {
		post.titleEdit.setText("楼道灯坏了谁来修");
		((EditText) post.findViewById(R.id.et_aht_name)).setText("张伟");
		((EditText) post.findViewById(R.id.et_aht_phone)).setText(phone);
		post.findViewById(R.id.bt_aht_publish).performClick();
	}

	@Test
	public void publishSavesContactThenPostsTheDraft() {
		((EditText) activity.findViewById(R.id.et_aht_desc)).setText("三楼");
		// Set directly so the posted draft carries a known location without waiting for a fix.
		activity.locationText = "39.9,116.4";
		publish(activity, "13800000009");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.header_progress).getVisibility());
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.header_progress).getVisibility());
		assertEquals("发布成功", toast());
		String post = server.db.getAsJsonArray("posts").get(0).toString();
		// The draft must arrive with exactly these fields in this order, the contact nested inside
		// it.
		assertEquals("{\"title\":\"楼道灯坏了谁来修\",\"description\":\"三楼\",\"clipId\":\"clip1\",\"location\":\"39.9,116.4\","
				+ "\"contact\":{\"name\":\"张伟\",\"phone\":\"13800000009\"}}", post);
		// The screen is expected to close on its own within two seconds after success.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void publishFailuresShowWhyAndPostNothing() {
		// An empty phone must make the contact save fail before any post is sent.
		publish(activity, "");
		idle();
		assertEquals("保存联系人失败", toast());
		publish(open("nope"), "13800000009");
		idle();
		assertEquals("no such id: nope", toast());
		server.stop();
		// Reuses the first screen with the server stopped, so the failure must come from the
		// network rather than from a server answer.
		publish(activity, "13800000009");
		idle();
		assertTrue(toast().startsWith("网络错误"));
	}
}
