/*
 * Load-more list adapter for product rows whose added work is building the row holder.
 * createViewHolder looks up each widget of an inflated row once and stores it in a
 * ProductViewHolder. Code that binds rows can then reuse these references instead of searching the
 * view again.
 */
package com.dormevio.zhiyue.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderBase;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter.LoadListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

/**
 * ProductMeta here is the class's own type parameter, not a concrete class, so any item type fits.
 */
public class ProductListAdapter<ProductMeta> extends LoadMoreAdapter<ProductMeta> {

	public ProductListAdapter(Activity context, int pageSize,
			LoadMoreListView listView, View footerView,
			ItemHolderListener itemHolderListener, LoadListener loadListener) {
		super(context, pageSize, listView, footerView, itemHolderListener,
				loadListener);
	}
	
	@Override
	public ItemHolderBase createViewHolder(View view) {
		ProductViewHolder holder = new ProductViewHolder();
		holder.portrait = (RoundImageView) view.findViewById(R.id.riv_isi_portrait);
		holder.tvName = (TextView) view.findViewById(R.id.tv_isi_name);
		holder.status = (TextView) view.findViewById(R.id.tv_isi_status);
		holder.portraitBig = (RoundImageView) view.findViewById(R.id.riv_isi_portrait_big);
		holder.desc = (TextView) view.findViewById(R.id.tv_isi_desc);
		holder.money = (TextView) view.findViewById(R.id.tv_isi_money);
		holder.actionLayout = view.findViewById(R.id.ll_isc_action);
		holder.cancelButton =  (Button)view.findViewById(R.id.bt_isc_cancle);
		holder.orderButton = (Button)view.findViewById(R.id.bt_isc_order);
		holder.shareButton = (Button)view.findViewById(R.id.bt_isc_share);
		return holder;
	}
	
	
	/**
	 * Field holder filled by createViewHolder, one per inflated row. As an inner class, each
	 * instance carries a reference to its adapter.
	 */
	public class ProductViewHolder extends ItemHolderBase {
		public RoundImageView portrait;
		public TextView tvName;
		public TextView status;
		public RoundImageView portraitBig;
		public TextView desc;
		public TextView money;
		public View actionLayout;
		public Button cancelButton;
		public Button orderButton;
		public Button shareButton;
	}

}
