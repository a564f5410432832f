package com.dormevio.zhiyue.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderBase;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter.LoadListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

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

	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final LoadMoreListView listView = new LoadMoreListView(activity, null);
	final List<Integer> pagesAsked = new ArrayList<Integer>();
	final LoadListener loadListener = new LoadListener() {
		@Override
		public void onLoadMore(int page) {
			pagesAsked.add(page);
		}
	};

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

	ItemHolderBase holderOfARow(LoadMoreAdapter<String> adapter) throws Exception {
		adapter.appendPage(Arrays.asList("row"));
		ItemHolderBase holder = (ItemHolderBase) adapter.getView(0, null, listView).getTag();
		for (Field field : holder.getClass().getFields()) {
			assertNotNull(field.getName(), field.get(holder));
		}
		return holder;
	}

	@Test
	public void eachRowHolderHasEveryView() throws Exception {
		holderOfARow(new ProductListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_product), loadListener));
		holderOfARow(new ReviewListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_review), loadListener));
		ProviderListAdapter<String> providers = new ProviderListAdapter<String>(activity, 10, listView, null, rows(R.layout.item_provider), loadListener);
		ProviderListAdapter<String>.ProviderViewHolder holder = (ProviderListAdapter<String>.ProviderViewHolder) holderOfARow(providers);
		assertEquals(providers.getItemWidth(), holder.imageFrame1.getLayoutParams().width);
		assertEquals(providers.getItemWidth(), holder.imageFrame3.getLayoutParams().height);
	}

	void layout() {
		listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		listView.layout(0, 0, 480, 2000);
	}

	@Test
	public void loadsNextPageAtTheEndUntilAShortPage() {
		TextView footer = new TextView(activity);
		ReviewListAdapter<String> adapter = new ReviewListAdapter<String>(activity, 2, listView, footer, rows(R.layout.item_review), loadListener);
		layout();
		layout();
		adapter.appendPage(Arrays.asList("a", "b"));
		layout();
		adapter.appendPage(Arrays.asList("c"));
		layout();
		assertEquals(Arrays.asList(1, 2), pagesAsked);
		assertEquals(View.GONE, footer.getVisibility());
		assertEquals(3, adapter.getCount());
	}
}
