/*
 * Binds one tag group to a list row by setting the group name and filling the row's grid with the
 * group's child tags through a chip adapter. The adapter is created once per grid and cached on it
 * as a keyed view tag, so a recycled row reuses its adapter instead of building a new one.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.DensityUtils;
import com.dormevio.zhiyue.android.view.commen.ClipTagBinderBase;

class HelpTagItemBinder extends ClipTagBinderBase<ClipTagFilterMeta> {
    final HelpTagSelectorActivity activity;

    HelpTagItemBinder(HelpTagSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindItem(View view, final ClipTagFilterMeta meta) {
        // A null group leaves the row exactly as it was.
        if (meta == null)
            return;
        final HelpTagSelectorActivity.TagItemViewHolder tagItemViewHolder = (HelpTagSelectorActivity.TagItemViewHolder) view.getTag();
        tagItemViewHolder.tagName.setText(meta.getName());
        // the chip adapter is cached on the grid view, keyed by a drawable id
        HelpTagSelectorActivity.TagChipAdapter tagChipAdapter = (HelpTagSelectorActivity.TagChipAdapter) tagItemViewHolder.tagGrid.getTag(R.drawable.key_ico);
        if (tagChipAdapter == null) {
            tagChipAdapter = activity.new TagChipAdapter(activity.getActivity());
            tagItemViewHolder.tagGrid.setTag(R.drawable.key_ico, tagChipAdapter);
        }
        tagItemViewHolder.tagGrid.setAdapter(tagChipAdapter);
        tagChipAdapter.setTags(meta.getChildren(), meta.getTagId());
        // Column width is the screen width minus 16 dp on each side, split three ways. For
        // example, on a 1080-pixel screen where 16 dp is 48 pixels, this gives (1080 − 96) / 3 =
        // 328, which is not below 6.6 dp, so the spacing is left unchanged.
        float columnWidth = (view.getResources().getDisplayMetrics().widthPixels - 2 * DensityUtils.dpToPx(view.getContext(), 16.0F)) / 3;
        if (columnWidth < DensityUtils.dpToPx(view.getContext(), 6.6F))
            tagItemViewHolder.tagGrid.setHorizontalSpacing((int) columnWidth);
        // Refresh after setTags so the grid redraws with the new children.
        tagChipAdapter.notifyDataSetChanged();
    }
}
