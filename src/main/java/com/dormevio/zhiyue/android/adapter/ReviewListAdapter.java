/*
 * Load-more list adapter for review rows whose added work is building the row holder.
 * createViewHolder finds the portrait, name, level, time, review text, like and reply views, a
 * horizontal scroll view and five image views. It does this once per inflated row and keeps them
 * in a ReviewViewHolder for reuse when rows are bound.
 */
package com.dormevio.zhiyue.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderBase;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter.LoadListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

/**
 * ReviewMeta here is the class's own type parameter, so items are not limited to any concrete
 * class.
 */
public class ReviewListAdapter<ReviewMeta> extends LoadMoreAdapter<ReviewMeta> {

	public ReviewListAdapter(Activity context, int pageSize,
			LoadMoreListView listView, View footerView,
			ItemHolderListener itemHolderListener, LoadListener loadListener) {
		super(context, pageSize, listView, footerView, itemHolderListener,
				loadListener);
	}
	
	@Override
	public ItemHolderBase createViewHolder(View view) {
		ReviewViewHolder holder = new ReviewViewHolder();
		holder.portrait = (RoundImageView) view.findViewById(R.id.riv_ise_portrait);
		holder.tvName = (TextView) view.findViewById(R.id.tv_ise_name);
		holder.userLevel = (TextView) view.findViewById(R.id.tv_ise_user_level);
		holder.time = (TextView) view.findViewById(R.id.tv_ise_time);
		holder.desc = (TextView) view.findViewById(R.id.tv_ise_evaluation);
		holder.like = (TextView) view.findViewById(R.id.tv_ise_like);
		holder.reply = (TextView) view.findViewById(R.id.tv_ise_reply);
		// The scroll view and the five image views are stored as separate fields, so each can be
		// reached without another lookup.
		holder.scrollView = (HorizontalScrollView) view.findViewById(R.id.hsv_ise);
		holder.image1 = (RoundImageView) view.findViewById(R.id.riv_ise_1);
		holder.image2 = (RoundImageView) view.findViewById(R.id.riv_ise_2);
		holder.image3 = (RoundImageView) view.findViewById(R.id.riv_ise_3);
		holder.image4 = (RoundImageView) view.findViewById(R.id.riv_ise_4);
		holder.image5 = (RoundImageView) view.findViewById(R.id.riv_ise_5);
		return holder;
	}
		
	/**
	 * Field holder filled by createViewHolder, one per inflated row. As an inner class, it carries
	 * a reference to the adapter.
	 */
	public class ReviewViewHolder extends ItemHolderBase {
		public RoundImageView portrait;
		public TextView tvName;
		public TextView userLevel;
		public TextView time;
		public TextView desc;
		public TextView like;
		public TextView reply;
		public HorizontalScrollView scrollView;
		public RoundImageView image1;
		public RoundImageView image2;
		public RoundImageView image3;
		public RoundImageView image4;
		public RoundImageView image5;
	}
	

}
