/*
 * Creates view holders for the tag-group rows of the selector activity's paged list. The holder is
 * an inner class of the activity, so it is built through the activity instance. It keeps the row
 * view, the group name text and the grid that HelpTagItemBinder later reads back to fill with
 * chips.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase;

class HelpTagHolderFactory extends HelpTagHolderAdapterBase<ClipTagFilterMeta> {
	final HelpTagSelectorActivity activity;
	
	HelpTagHolderFactory(HelpTagSelectorActivity activity, Activity context, int pageSize, View headerView, View footerView, ListView listView, HelpTagHolderAdapterBase.ItemHolderListener listener) {
		super(context, pageSize, headerView, footerView, listView, listener);
		this.activity = activity;
	}
	
	@Override
	public HelpTagHolderAdapterBase.ItemHolderBase createViewHolder(View view) {
		final HelpTagSelectorActivity.TagItemViewHolder holder = activity.new TagItemViewHolder();
		holder.itemView = view;
		holder.tagName = ((TextView) view.findViewById(R.id.tv_hutsi_tag_name));
		holder.tagGrid = ((GridView) view.findViewById(R.id.gv_hutsi_tag));
		return holder;
	}
}
