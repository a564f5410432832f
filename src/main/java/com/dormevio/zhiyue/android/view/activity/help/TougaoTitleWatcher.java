/*
 * Watches the title field. It trims the text, caps it at 50 characters, shows a count such as
 * "12/50", enables the given button only from 5 characters up, and copies the title into the
 * activity's draft.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

class TougaoTitleWatcher implements TextWatcher {
    final HelpTougaoActivity activity;
    final Button button;

    TougaoTitleWatcher(HelpTougaoActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String title = s.toString().trim();
        if (title != null) {
            int length = title.length();
            // Setting the truncated text fires this watcher again. The second pass sees exactly 50
            // characters, so it takes the else branch and does not truncate again.
            if (length > 50) {
                title = title.substring(0, 50);
                this.activity.titleEdit.setText(title);
                activity.countView.setText("50/50");
            } else {
                activity.countView.setText(String.valueOf(length) + "/50");
            }
            // length is the length before truncation; for example, 3 characters shows "3/50" and
            // greys out and disables the button.
            if (length < 5) {
                button.setTextColor(activity.getResources().getColor(R.color.iOS7_b));
                button.setClickable(false);
            } else {
                button.setTextColor(activity.getResources().getColor(R.color.iOS7_h0__district));
                button.setClickable(true);
            }
            // The draft is created lazily on the first edit, so it exists from then on.
            if (activity.draft == null)
                activity.draft = new TougaoDraft();
            activity.draft.setTitle(title);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
