/*
 * Lets the user pick help tags from the server's tag tree and hands the choice back through
 * setResult. onCreate hides one of two views depending on the mode, keeps submit disabled, and
 * gives the tag/tree response to HelpTagListCallback with this activity. showTags fills the list
 * and showChipTags fills the chip grid. The selection state lives in the fields below, and submit
 * packs selectedTagIds and selectedTagNames into the result intent before finishing.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.commen.HelpTagHolderAdapterBase;
import com.okhttplib.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Picks up to three tags (one with the extra "singleSelectMode"); returns "tagIds" and "tagNames". */
public class HelpTagSelectorActivity extends Activity {

    /**
     * Read once from the intent in onCreate. It picks the visible view and decides whether submit
     * appends the single chosen tag.
     */
    boolean singleSelectMode;
    final Map<View, View> selectedViewMap = new HashMap<View, View>();
    /**
     * Sent back under tagIds and tagNames, index for index with selectedTagNames.
     */
    final ArrayList<String> selectedTagIds = new ArrayList<String>();
    final ArrayList<String> selectedTagNames = new ArrayList<String>();
    /**
     * In single-select mode submit reads the chosen name from this view's text, so by then it must
     * hold a TextView.
     */
    View selectedView;
    /**
     * Starts empty; in single-select mode submit adds whatever id this holds at that moment.
     */
    String tagId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tag_selector);
        singleSelectMode = getIntent().getBooleanExtra("singleSelectMode", false);
        // Only one view stays visible: single-select hides the list and keeps the chips,
        // multi-select does the reverse.
        findViewById(singleSelectMode ? R.id.lv_ahts_tags : R.id.gv_ahts_chips).setVisibility(View.GONE);
        findViewById(R.id.bt_ahts_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleSelectMode) {
                    selectedTagIds.add(tagId);
                    selectedTagNames.add(((TextView) selectedView).getText().toString());
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("tagIds", selectedTagIds).putStringArrayListExtra("tagNames", selectedTagNames));
                finish();
            }
        });
        // Submit starts disabled and greyed until something calls updateSubmitState(true).
        updateSubmitState(false);
        // The path is appended straight to the api_host string, so that string must end with a
        // slash.
        OkHttpUtil.get(getString(R.string.api_host) + "tag/tree", new HelpTagListCallback(this));
    }

    /**
     * Gives helper classes that hold this activity a plain Activity reference.
     */
    Activity getActivity() {
        return this;
    }

    /**
     * Sets the enabled state and the text color together, so the button also looks inactive
     * whenever it can't be pressed.
     */
    void updateSubmitState(boolean enabled) {
        Button submit = (Button) findViewById(R.id.bt_ahts_submit);
        submit.setEnabled(enabled);
        submit.setTextColor(getResources().getColor(enabled ? R.color.iOS7_h0__district : R.color.iOS7_b));
    }

    void showTags(List<ClipTagFilterMeta> tags) {
        // The factory gets the tag list view and tags.size() where a page size goes, with no
        // header or footer.
        new HelpTagHolderFactory(this, this, tags.size(), null, null, (ListView) findViewById(R.id.lv_ahts_tags), new HelpTagItemBinder(this)).setItems(tags);
    }

    void showChipTags(List<ClipTagFilterMeta> tags) {
        // Each call builds a fresh adapter, replacing whatever the grid showed before.
        TagChipAdapter adapter = new TagChipAdapter(this);
        adapter.setTags(tags, null);
        ((GridView) findViewById(R.id.gv_ahts_chips)).setAdapter(adapter);
    }

    class TagItemViewHolder extends HelpTagHolderAdapterBase.ItemHolderBase {
        View itemView;
        TextView tagName;
        GridView tagGrid;
    }

    class TagChipAdapter extends ArrayAdapter<ClipTagFilterMeta> {
        /**
         * Lets code that holds only this adapter reach the owning activity.
         */
        final HelpTagSelectorActivity helpActivity = HelpTagSelectorActivity.this;

        TagChipAdapter(Activity activity) {
            super(activity, R.layout.item_tag_chip);
        }

        /**
         * Replaces all chips with the given tags.
         */
        void setTags(List<ClipTagFilterMeta> tags, String parentTagId) {
            clear();
            addAll(tags);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // No view is reused: super.getView gets null, so it inflates item_tag_chip anew, and
            // each chip gets a new click listener bound to this position's tag.
            TagChipViewHolder holder = new TagChipViewHolder();
            holder.chipView = super.getView(position, null, parent);
            ((TextView) holder.chipView).setText(getItem(position).getName());
            holder.chipView.setOnClickListener(new HelpTagClickListener(this, holder, getItem(position)));
            return holder.chipView;
        }

        class TagChipViewHolder {
            View chipView;
        }
    }
}
