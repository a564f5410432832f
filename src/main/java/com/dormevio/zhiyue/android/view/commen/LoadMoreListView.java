/*
 * ListView that asks its LoadMoreAdapter for the next page when scrolled to the end.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	LoadMoreAdapter<?> adapter;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires when the last row is on screen, nothing is loading and more remain; with first 15,
		// visible 5 and total 20 it fires. Setting loading first stops repeat scroll events from
		// asking twice.
		if (adapter != null && adapter.hasMore && !adapter.loading && visibleItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			adapter.loading = true;
			adapter.loadListener.onLoadMore(adapter.page + 1);
		}
	}
}
