/*
 * Load-more list adapter for provider rows that also sizes a strip of three square image frames to
 * fit the screen. The constructor converts fixed dp margins to pixels and splits the remaining
 * width by three. createViewHolder looks up each row widget once, stores it in a
 * ProviderViewHolder and gives the three frames square params of that width.
 */
package com.dormevio.zhiyue.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderBase;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreAdapter.LoadListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

public class ProviderListAdapter<ProviderMeta> extends LoadMoreAdapter<ProviderMeta> {

	/**
	 * left, top and right are in dp, and all three are summed as horizontal space taken from the
	 * screen width, 106 dp in total.
	 */
	private int left = 71;
	private int top = 20;
	private int right = 15;
	/**
	 * Pixel width and height of each image frame. It is set only in the constructor, from the
	 * screen size at that moment.
	 */
	private int itemWidth = 0;
	/**
	 * The dp-to-pixel factor, read once in the constructor.
	 */
	float density;
	
	public ProviderListAdapter(Activity context, int pageSize,
			LoadMoreListView listView, View footerView,
			ItemHolderListener itemHolderListener, LoadListener loadListener) {
		super(context, pageSize, listView, footerView, itemHolderListener,
				loadListener);
		density = context.getResources().getDisplayMetrics().density;
		// Example: widthPixels 1080 and density 3.0 give 1080 - 106 * 3 = 762, and 762 / 3 = 254
		// pixels per frame. The cast drops any fraction, and a screen narrower than the margins
		// yields a negative value.
		itemWidth = (int)((context.getResources().getDisplayMetrics().widthPixels - (left + top + right) * density) / 3);
	}
	
	/**
	 * Returns the pixel size computed at construction, which is the same value set on each
	 * holder's frames.
	 */
	public int getItemWidth(){
		return itemWidth;
	}
	
	@Override
	public ItemHolderBase createViewHolder(View view) {
		ProviderViewHolder holder = new ProviderViewHolder();
		holder.avatar = (RoundImageView) view.findViewById(R.id.riv_isa);
		holder.subTitle = (TextView)view.findViewById(R.id.tv_isa_sub);
		holder.verifiedIcon = (ImageView) view.findViewById(R.id.iv_isa_v);
		holder.age = (TextView) view.findViewById(R.id.tv_isa_age);
		holder.attention = (TextView) view.findViewById(R.id.tv_isa_attention);
		holder.number = (TextView) view.findViewById(R.id.tv_isa_number);
		holder.name = (TextView) view.findViewById(R.id.tv_isa_name);
		holder.serviceObj = (TextView) view.findViewById(R.id.tv_isa_service_obj);
		holder.service1 = (TextView) view.findViewById(R.id.tv_isa_service1);
		holder.service2 = (TextView) view.findViewById(R.id.tv_isa_service2);
		holder.service3 = (TextView) view.findViewById(R.id.tv_isa_service3);
		holder.distance = (TextView) view.findViewById(R.id.tv_isa_distance);
		holder.desc = (TextView) view.findViewById(R.id.tv_isa_desc);
		
		
		// The image, price and frame fields come in threes, one set per slot of the image strip.
		holder.image1 = (RoundImageView) view.findViewById(R.id.iv_isa_image1);
		holder.image2 = (RoundImageView) view.findViewById(R.id.iv_isa_image2);
		holder.image3 = (RoundImageView) view.findViewById(R.id.iv_isa_image3);
		holder.money1 = (TextView) view.findViewById(R.id.tv_isa_money1);
		holder.money2 = (TextView) view.findViewById(R.id.tv_isa_money2);
		holder.money3 = (TextView) view.findViewById(R.id.tv_isa_money3);
		holder.imageFrame1 =  (FrameLayout) view.findViewById(R.id.fl_isa_image1);
		holder.imageFrame2 =  (FrameLayout) view.findViewById(R.id.fl_isa_image2);
		holder.imageFrame3 =  (FrameLayout) view.findViewById(R.id.fl_isa_image3);
		holder.imageContainer = (LinearLayout) view.findViewById(R.id.ll_isa_image_container);
		
		// Each frame gets its own LayoutParams with width and height both itemWidth and weight 1,
		// so the frames are square. Sharing one params object among three views would tie later
		// changes on one frame to all three.
		LayoutParams params = new LayoutParams(itemWidth, itemWidth, 1.0f);
		LayoutParams params1 = new LayoutParams(itemWidth, itemWidth, 1.0f);
		LayoutParams params2 = new LayoutParams(itemWidth, itemWidth, 1.0f);
		holder.imageFrame1.setLayoutParams(params);
		holder.imageFrame2.setLayoutParams(params1);
		holder.imageFrame3.setLayoutParams(params2);
		
		holder.orderNumber = (TextView) view.findViewById(R.id.tv_isa_order_number);
		holder.ratingBar = (RatingBar) view.findViewById(R.id.rb_isa_number);
		holder.telephone = (TextView) view.findViewById(R.id.tv_isa_telephone);
		holder.guan = (TextView) view.findViewById(R.id.tv_isa_guan);
		holder.callLayout = view.findViewById(R.id.ll_isa_call);
		return holder;
	}
	
	/**
	 * Holder for one provider row's widgets, filled by createViewHolder. The imageFrame fields
	 * already carry the square params set there.
	 */
	public class ProviderViewHolder extends ItemHolderBase {
		public RoundImageView avatar;
		public TextView subTitle;
		public ImageView verifiedIcon;
		public TextView age;
		public TextView attention;
		public TextView number;
		public TextView name;
		public TextView serviceObj;
		public TextView service1;
		public TextView service2;
		public TextView service3;
		public TextView distance;
		public TextView desc;
		public RoundImageView image1;
		public RoundImageView image2;
		public RoundImageView image3;
		public TextView money1;
		public TextView money2;
		public TextView money3;
		public FrameLayout imageFrame1;
		public FrameLayout imageFrame2;
		public FrameLayout imageFrame3;
		public TextView orderNumber;
		
		public RatingBar ratingBar; //评级
		public TextView telephone; //电话
		public TextView guan;
		public LinearLayout imageContainer; //图片容器
		public View callLayout; //打电话布局
	}

}
