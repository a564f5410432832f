package com.dormevio.zhiyue.android.view.activity.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

/**
 * Caps the trimmed title at 50 characters and enables the button from 5. The title is mirrored
 * into the draft.
 */
class TougaoTitleWatcher implements TextWatcher {
    final HelpTougaoActivity activity;
    final Button button;

    TougaoTitleWatcher(HelpTougaoActivity paramHelpTougaoActivity, Button paramButton) {
        this.activity = paramHelpTougaoActivity;
        this.button = paramButton;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        String str = paramEditable.toString().trim();
        if (str != null) {
            int i = str.length();
            // Calling setText re-enters this watcher. The second pass sees exactly 50 characters,
            // so it does not loop.
            if (i > 50) {
                str = str.substring(0, 50);
                this.activity.titleEdit.setText(str);
                activity.countView.setText("50/50");
            } else {
                activity.countView.setText(String.valueOf(i) + "/50");
            }
            // The length counted is the trimmed one, so spaces alone never enable the button.
            if (i < 5) {
                button.setTextColor(activity.getResources().getColor(R.color.iOS7_b));
                button.setClickable(false);
            } else {
                button.setTextColor(activity.getResources().getColor(R.color.iOS7_h0__district));
                button.setClickable(true);
            }
            // The draft is created on the first keystroke if none exists.
            if (activity.draft == null)
                activity.draft = new TougaoDraft();
            activity.draft.setTitle(str);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
