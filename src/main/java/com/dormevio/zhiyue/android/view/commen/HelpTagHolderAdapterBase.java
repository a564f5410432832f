/*
 * ListView adapter that inflates rows from a layout the listener names and lets the listener bind
 * each item. The constructor adds any header and footer and attaches the adapter to the given
 * list, so building one is enough to show it.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public abstract class HelpTagHolderAdapterBase<T> extends ArrayAdapter<T> {

	public static class ItemHolderBase {
	}

	public interface ItemHolderListener<T> {
		int getItemLayout();

		void bindItem(View view, T item);
	}

	protected final Activity activity;
	protected final int pageSize;
	final ItemHolderListener<T> listener;

	@SuppressWarnings("unchecked")
	public HelpTagHolderAdapterBase(Activity activity, int pageSize, View headerView, View footerView, ListView listView, ItemHolderListener listener) {
		super(activity, 0);
		this.activity = activity;
		this.pageSize = pageSize;
		this.listener = listener;
		if (headerView != null) {
			listView.addHeaderView(headerView);
		}
		if (footerView != null) {
			listView.addFooterView(footerView);
		}
		listView.setAdapter(this);
	}

	public abstract ItemHolderBase createViewHolder(View view);

	public void setItems(List<T> list) {
		clear();
		addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row inflates the layout and keeps createViewHolder's holder as its tag. A reused
		// row keeps its holder and is only rebound.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(listener.getItemLayout(), parent, false);
			convertView.setTag(createViewHolder(convertView));
		}
		listener.bindItem(convertView, getItem(position));
		return convertView;
	}
}
