package com.dormevio.zhiyue.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
	ListView list;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.lv_aal_list);
	}

	View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	String text(int position, int id) {
		return ((TextView) row(position).findViewById(id)).getText().toString();
	}

	@Test
	public void showsServerAddressesWithLoadingDuringEachCall() {
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("张伟", text(0, R.id.tv_ia_name));
		assertEquals("13800000002", text(1, R.id.tv_ia_phone));
		assertTrue(((CheckBox) row(0).findViewById(R.id.cb_ia_default)).isChecked());
		View loading = activity.findViewById(R.id.lv_aal_loading);
		assertEquals(View.GONE, loading.getVisibility());
		row(1).findViewById(R.id.tv_ia_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(View.VISIBLE, loading.getVisibility());
		idle();
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void selectingARowMarksItAloneAndReturnsItsId() {
		row(2).performClick();
		int selected = activity.getResources().getColor(R.color.selected_row);
		assertEquals(selected, ((ColorDrawable) row(2).getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) row(0).getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) row(1).getBackground()).getColor());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("a3", shadowOf(activity).getResultIntent().getStringExtra("addressId"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void editSavesOnServerAndListShowsIt() {
		row(1).findViewById(R.id.tv_ia_edit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("上海市浦东新区世纪大道100号", ((EditText) dialog.findViewById(R.id.et_dae_address)).getText().toString());
		((EditText) dialog.findViewById(R.id.et_dae_name)).setText("李娜娜");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("李娜娜", text(1, R.id.tv_ia_name));

		row(1).findViewById(R.id.tv_ia_edit).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.et_dae_phone)).setText("");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("missing field: phone", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteRemovesFromServerAndUnknownIdShowsServerMessage() {
		View stale = row(0);
		stale.findViewById(R.id.tv_ia_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("李娜", text(0, R.id.tv_ia_name));

		stale.findViewById(R.id.tv_ia_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("no such id: a1", ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void checkingMakesTheOnlyDefault() {
		((CheckBox) row(2).findViewById(R.id.cb_ia_default)).setChecked(true);
		idle();
		assertFalse(((CheckBox) row(0).findViewById(R.id.cb_ia_default)).isChecked());
		assertFalse(((CheckBox) row(1).findViewById(R.id.cb_ia_default)).isChecked());
		assertTrue(((CheckBox) row(2).findViewById(R.id.cb_ia_default)).isChecked());
	}
}
