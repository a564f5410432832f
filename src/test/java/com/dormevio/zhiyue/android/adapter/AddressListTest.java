/*
 * Drives the address list screen against the test server. Rows show the server's addresses, and
 * tapping a row picks it and returns its id as the activity result. The edit, delete and
 * default-checkbox actions change the server's data and then the list. Each test gets a fresh
 * activity from open(). The dialog helpers act on whichever alert dialog was shown last, so the
 * click that opens a dialog must come before field() or clickOk(). The later tests build list
 * adapters directly on a bare LoadMoreListView to check row holders and paging.
 */
package com.dormevio.zhiyue.android.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerTestBase;
import com.dormevio.zhiyue.android.view.activity.serviceAccount.AddressListActivity;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderBase;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter.LoadListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressListTest extends ServerTestBase {

	AddressListActivity activity;
	LoadMoreListView listView;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		// This list is never put in the activity's layout; it only serves as the parent view for
		// the adapters built by hand in the adapter tests.
		listView = new LoadMoreListView(activity, null);
	}

	View row(int position) {
		return row(activity, R.id.lv_aal_list, position);
	}

	/**
	 * Presses the positive button of the most recent alert dialog, so it only works after a click
	 * that has just opened one.
	 */
	static void clickOk() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/**
	 * The cast is unchecked: the id must name an EditText inside the latest dialog, and an id not
	 * found there gives null.
	 */
	static EditText field(int id) {
		return (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
	}

	/**
	 * A row's default state is read from its checkbox, not from the server's data.
	 */
	static boolean isDefault(View row) {
		return ((CheckBox) row.findViewById(R.id.cb_ia_default)).isChecked();
	}

	/**
	 * Selection is read from the row background's alpha. The picked third row must be tinted
	 * (alpha above zero) and the first row cleared to 0, so only one row is marked. The result
	 * must be RESULT_OK with that row's id, a3, under "addressId".
	 */
	@Test
	public void showsServerAddressesAndSelectingOneMarksItAloneAndReturnsItsId() {
		assertEquals("张伟", text(row(0), R.id.tv_ia_name));
		assertEquals("13800000002", text(row(1), R.id.tv_ia_phone));
		assertTrue(isDefault(row(0)));
		row(2).performClick();
		assertTrue(((ColorDrawable) row(2).getBackground()).getAlpha() > 0);
		assertEquals(0, ((ColorDrawable) row(0).getBackground()).getAlpha());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("a3", shadowOf(activity).getResultIntent().getStringExtra("addressId"));
	}

	@Test
	public void editSavesOnServerAndListShowsIt() {
		// The edit dialog opens prefilled with the second row's address, and only the name is
		// changed before saving.
		row(1).findViewById(R.id.tv_ia_edit).performClick();
		assertEquals("上海世纪大道100号", field(R.id.et_dae_address).getText().toString());
		field(R.id.et_dae_name).setText("李娜娜");
		clickOk();
		idle();
		assertEquals("李娜娜", text(row(1), R.id.tv_ia_name));
		row(1).findViewById(R.id.tv_ia_edit).performClick();
		// Emptying the phone makes the save be refused, and the server's message must reach the
		// toast word for word.
		field(R.id.et_dae_phone).setText("");
		clickOk();
		idle();
		assertEquals("missing field: phone", toast());
	}

	@Test
	public void deleteRemovesFromServerAndUnknownIdShowsServerMessage() {
		// stale keeps the first row's view after its address is deleted, so its delete button
		// still asks for id a1. The second delete must therefore fail with the server's "no such
		// id" text.
		View stale = row(0);
		stale.findViewById(R.id.tv_ia_delete).performClick();
		clickOk();
		idle();
		// Two addresses remain out of the three seeded, and the former second row moves up to
		// position 0.
		assertEquals(2, server.db.getAsJsonArray("addresses").size());
		assertEquals("李娜", text(row(0), R.id.tv_ia_name));
		stale.findViewById(R.id.tv_ia_delete).performClick();
		clickOk();
		idle();
		assertEquals("no such id: a1", toast());
	}

	@Test
	public void checkingMakesTheOnlyDefaultWithLoadingDuringTheCall() {
		((CheckBox) row(2).findViewById(R.id.cb_ia_default)).setChecked(true);
		// The loading view is checked while the default change is still pending and again after
		// idle(), so both states of the call are covered.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_aal_loading).getVisibility());
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.lv_aal_loading).getVisibility());
		assertFalse(isDefault(row(0)));
		assertTrue(isDefault(row(2)));
	}

	/**
	 * Pages requested through loadListener, in the order the adapters asked for them.
	 */
	final List<Integer> pagesAsked = new ArrayList<Integer>();
	final LoadListener loadListener = new LoadListener() {
		@Override
		public void onLoadMore(int page) {
			pagesAsked.add(page);
		}
	};

	/**
	 * Supplies only the row layout and binds nothing, so a holder's fields can only have been
	 * filled by the adapter itself.
	 */
	static ItemHolderListener<String> rows(final int layout) {
		return new ItemHolderListener<String>() {
			@Override
			public int getItemLayout() {
				return layout;
			}

			@Override
			public void bindItem(View view, String item) {
			}
		};
	}

	/**
	 * Appends a one-item page and asks for row 0 with no convertView, which forces a new view and
	 * holder. getFields() also returns inherited public fields, so every public view field of the
	 * holder must be non-null. The field's name is the failure message.
	 */
	ItemHolderBase holderOfARow(LoadMoreAdapter<String> adapter) throws Exception {
		adapter.appendPage(Arrays.asList("row"));
		ItemHolderBase holder = (ItemHolderBase) adapter.getView(0, null, listView).getTag();
		for (Field field : holder.getClass().getFields()) {
			assertNotNull(field.getName(), field.get(holder));
		}
		return holder;
	}

	@Test
	public void eachListComponentRowHolderHasEveryView() throws Exception {
		holderOfARow(new ProductListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_product), loadListener));
		holderOfARow(new ReviewListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_review), loadListener));
		ProviderListAdapter<String> providers = new ProviderListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_provider), loadListener);
		ProviderListAdapter<String>.ProviderViewHolder holder = (ProviderListAdapter<String>.ProviderViewHolder) holderOfARow(providers);
		// Provider rows are expected to size their image frames from getItemWidth(): frame 1 by
		// width and frame 3 by height.
		assertEquals(providers.getItemWidth(), holder.imageFrame1.getLayoutParams().width);
		assertEquals(providers.getItemWidth(), holder.imageFrame3.getLayoutParams().height);
	}

	@Test
	public void listLoadsNextPageAtTheEndUntilAShortPage() {
		TextView footer = new TextView(activity);
		// The page size is 2, so ["a", "b"] is a full page and ["c"] a short one.
		ReviewListAdapter<String> adapter = new ReviewListAdapter<String>(activity, 2, listView, footer, rows(R.layout.item_review), loadListener);
		// Each pass lays the list out, which is where the adapter may ask for the next page.
		// Passes 1 to 3 then append a page: two items on pass 1, one item on passes 2 and 3. Only
		// pages 1 and 2 may be asked for in all, and the footer must end up hidden, so the adapter
		// must stop asking after the first short page.
		for (int page = 0; page < 4; page++) {
			listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
			listView.layout(0, 0, 480, 2000);
			if (page > 0) {
				adapter.appendPage(page == 1 ? Arrays.asList("a", "b") : Arrays.asList("c"));
			}
		}
		assertEquals(Arrays.asList(1, 2), pagesAsked);
		assertEquals(View.GONE, footer.getVisibility());
	}
}
