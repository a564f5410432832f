/*
 * Handles a click on one tag chip, updates the selection state stored on the selector activity,
 * then tells the activity whether submit should be enabled. In multi-select mode the activity
 * keeps three collections that must change together: tag ids, tag names, and a view-to-itself map
 * used as a set. In single-select mode it keeps one selected chip view and its tag id.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HelpTagClickListener implements View.OnClickListener {
    final HelpTagSelectorActivity.TagChipAdapter adapter;
    final HelpTagSelectorActivity.TagChipAdapter.TagChipViewHolder itemHolder;
    final ClipTagFilterMeta meta;

    HelpTagClickListener(HelpTagSelectorActivity.TagChipAdapter adapter, HelpTagSelectorActivity.TagChipAdapter.TagChipViewHolder itemHolder, ClipTagFilterMeta meta) {
        this.adapter = adapter;
        this.itemHolder = itemHolder;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!this.adapter.helpActivity.singleSelectMode) {
            // multi-select: toggle this tag, at most three may be selected
            View selected = adapter.helpActivity.selectedViewMap.get(v);
            // count is read before any change, so it reflects the selections made before this
            // click.
            int count = this.adapter.helpActivity.selectedTagIds.size();
            if (selected == v) {
                this.itemHolder.chipView.setActivated(false);
                this.adapter.helpActivity.selectedTagIds.remove(this.meta.getTagId());
                this.adapter.helpActivity.selectedTagNames.remove(this.meta.getName());
                this.adapter.helpActivity.selectedViewMap.remove(v);
                // Submit stays enabled while any tag remains; for example, deselecting one of two
                // tags leaves one, so submit stays on.
                if (this.adapter.helpActivity.selectedTagIds.size() == 0) {
                    this.adapter.helpActivity.updateSubmitState(false);
                } else {
                    this.adapter.helpActivity.updateSubmitState(true);
                }
            } else if (count > 2) {
                ToastUtils.showToast(this.adapter.helpActivity, "最多只能选三个标签");
            } else {
                this.itemHolder.chipView.setActivated(true);
                // Removing before adding keeps each id, name and view in the collections at most
                // once, even if they had drifted out of step.
                this.adapter.helpActivity.selectedViewMap.remove(v);
                this.adapter.helpActivity.selectedTagIds.remove(this.meta.getTagId());
                this.adapter.helpActivity.selectedTagNames.remove(this.meta.getName());
                this.adapter.helpActivity.selectedViewMap.put(v, v);
                this.adapter.helpActivity.selectedTagIds.add(this.meta.getTagId());
                this.adapter.helpActivity.selectedTagNames.add(this.meta.getName());
                this.adapter.helpActivity.updateSubmitState(true);
            }
        } else if (this.adapter.helpActivity.selectedView == null) {
            this.adapter.helpActivity.selectedView = this.itemHolder.chipView;
            this.itemHolder.chipView.setActivated(true);
            this.adapter.helpActivity.tagId = this.meta.getTagId();
            this.adapter.helpActivity.updateSubmitState(true);
        } else if (this.adapter.helpActivity.selectedView != this.itemHolder.chipView) {
            this.adapter.helpActivity.selectedView.setActivated(false);
            this.itemHolder.chipView.setActivated(true);
            this.adapter.helpActivity.selectedView = this.itemHolder.chipView;
            this.adapter.helpActivity.tagId = this.meta.getTagId();
            this.adapter.helpActivity.updateSubmitState(true);
        } else {
            this.itemHolder.chipView.setActivated(false);
            this.adapter.helpActivity.selectedView = null;
            this.adapter.helpActivity.tagId = "";
            this.adapter.helpActivity.updateSubmitState(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
