/*
 * Base row binder for help tags that fixes the row layout to item_help_tag and leaves bindItem to
 * subclasses.
 */
package com.dormevio.zhiyue.android.view.commen;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase.ItemHolderListener;

public abstract class ClipTagBinderBase<T> implements ItemHolderListener<T> {

	@Override
	public int getItemLayout() {
		return R.layout.item_help_tag;
	}
}
