package com.dormevio.zhiyue.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.android.view.activity.serviceAccount.AddressListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressListTest extends ServerTestBase {

	AddressListActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
	}

	View row(int position) {
		return row(activity, R.id.lv_aal_list, position);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static boolean isDefault(View row) {
		return ((CheckBox) row.findViewById(R.id.cb_ia_default)).isChecked();
	}

	@Test
	public void showsServerAddressesWithLoadingDuringEachCall() {
		assertEquals("张伟", text(row(0), R.id.tv_ia_name));
		assertEquals("13800000002", text(row(1), R.id.tv_ia_phone));
		assertEquals("广州市天河区体育西路8号", text(row(2), R.id.tv_ia_address));
		assertTrue(isDefault(row(0)));
		View loading = activity.findViewById(R.id.lv_aal_loading);
		assertEquals(View.GONE, loading.getVisibility());
		row(1).findViewById(R.id.tv_ia_delete).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(View.VISIBLE, loading.getVisibility());
		idle();
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void selectingARowMarksItAloneAndReturnsItsId() {
		row(2).performClick();
		assertTrue(row(2).getBackground() instanceof ColorDrawable && ((ColorDrawable) row(2).getBackground()).getAlpha() > 0);
		assertEquals(0, ((ColorDrawable) row(0).getBackground()).getAlpha());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("a3", shadowOf(activity).getResultIntent().getStringExtra("addressId"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void editSavesOnServerAndListShowsIt() {
		row(1).findViewById(R.id.tv_ia_edit).performClick();
		assertEquals("上海市浦东新区世纪大道100号", ((EditText) dialog().findViewById(R.id.et_dae_address)).getText().toString());
		((EditText) dialog().findViewById(R.id.et_dae_name)).setText("李娜娜");
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("李娜娜", text(row(1), R.id.tv_ia_name));
		row(1).findViewById(R.id.tv_ia_edit).performClick();
		((EditText) dialog().findViewById(R.id.et_dae_phone)).setText("");
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("missing field: phone", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteRemovesFromServerAndUnknownIdShowsServerMessage() {
		View stale = row(0);
		stale.findViewById(R.id.tv_ia_delete).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(2, server.db.getAsJsonArray("addresses").size());
		assertEquals("李娜", text(row(0), R.id.tv_ia_name));
		stale.findViewById(R.id.tv_ia_delete).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("no such id: a1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkingMakesTheOnlyDefault() {
		((CheckBox) row(2).findViewById(R.id.cb_ia_default)).setChecked(true);
		idle();
		assertFalse(isDefault(row(0)));
		assertFalse(isDefault(row(1)));
		assertTrue(isDefault(row(2)));
	}
}
