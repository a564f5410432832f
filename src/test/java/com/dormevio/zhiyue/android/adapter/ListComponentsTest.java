package com.dormevio.zhiyue.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderBase;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter.LoadListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListComponentsTest {

	Activity activity;
	LoadMoreListView listView;
	TextView footer;
	final List<Integer> pagesAsked = new ArrayList<Integer>();
	final LoadListener loadListener = new LoadListener() {
		@Override
		public void onLoadMore(int page) {
			pagesAsked.add(page);
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new LoadMoreListView(activity, null);
		footer = new TextView(activity);
		activity.setContentView(listView);
	}

	ItemHolderListener<String> rows(final int layout) {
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

	static ItemHolderBase holderOfFirstRow(LoadMoreAdapter<String> adapter, LoadMoreListView listView) throws Exception {
		adapter.appendPage(Arrays.asList("row"));
		ItemHolderBase holder = (ItemHolderBase) adapter.getView(0, null, listView).getTag();
		for (Field field : holder.getClass().getFields()) {
			assertNotNull(field.getName(), field.get(holder));
		}
		return holder;
	}

	@Test
	public void eachRowHolderHasEveryView() throws Exception {
		holderOfFirstRow(new ProductListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_product), loadListener), listView);
		holderOfFirstRow(new ReviewListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_review), loadListener), listView);
		ProviderListAdapter<String> providers = new ProviderListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_provider), loadListener);
		ProviderListAdapter<String>.ProviderViewHolder holder = (ProviderListAdapter<String>.ProviderViewHolder) holderOfFirstRow(providers, listView);
		assertEquals(providers.getItemWidth(), holder.imageFrame1.getLayoutParams().width);
		assertEquals(providers.getItemWidth(), holder.imageFrame3.getLayoutParams().height);
	}

	void layout() {
		listView.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
		listView.layout(0, 0, 480, 2000);
	}

	@Test
	public void loadsNextPageAtTheEndUntilAShortPage() {
		ReviewListAdapter<String> adapter = new ReviewListAdapter<String>(activity, 2, listView, footer, rows(R.layout.item_review), loadListener);
		layout();
		assertEquals(Arrays.asList(1), pagesAsked);
		layout();
		assertEquals(Arrays.asList(1), pagesAsked);
		adapter.appendPage(Arrays.asList("a", "b"));
		layout();
		assertEquals(Arrays.asList(1, 2), pagesAsked);
		adapter.appendPage(Arrays.asList("c"));
		layout();
		assertEquals(Arrays.asList(1, 2), pagesAsked);
		assertEquals(View.GONE, footer.getVisibility());
		assertEquals(3, adapter.getCount());
		assertSame("c", adapter.getItem(2));
	}
}
