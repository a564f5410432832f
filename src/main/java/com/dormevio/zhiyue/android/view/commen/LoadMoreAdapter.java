/*
 * Adds paging on top of HelpTagHolderAdapterBase. The constructor links the adapter into
 * LoadMoreListView, whose scroll handler sets loading and asks loadListener for page+1. appendPage
 * takes each result.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.view.View;

import java.util.List;

/** Pages of pageSize rows; a shorter page is the last: paging ends and the footer hides. */
public abstract class LoadMoreAdapter<T> extends HelpTagHolderAdapterBase<T> {

	public interface LoadListener {
		void onLoadMore(int page);
	}

	final View footerView;
	final LoadListener loadListener;
	int page;
	boolean loading;
	boolean hasMore = true;

	public LoadMoreAdapter(Activity context, int pageSize, LoadMoreListView listView, View footerView,
			ItemHolderListener listener, LoadListener loadListener) {
		super(context, pageSize, null, footerView, listView, listener);
		this.footerView = footerView;
		this.loadListener = loadListener;
		listView.adapter = this;
	}

	public void appendPage(List<T> list) {
		// page counts the pages received, so after two pages the next request is for page 3.
		page++;
		loading = false;
		if (list.size() < pageSize) {
			hasMore = false;
			if (footerView != null) {
				footerView.setVisibility(View.GONE);
			}
		}
		addAll(list);
	}
}
