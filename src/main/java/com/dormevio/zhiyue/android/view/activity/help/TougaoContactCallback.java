/*
 * Reacts to a contact save task on the submission page. It shows the header progress view when
 * saving starts. On the result, it reports an exception as an error, reports a missing contact as
 * a save-failed message, and otherwise calls the activity's onContactSaved.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ContactSaveTask;

class TougaoContactCallback implements ContactSaveTask.ContactSaveListener {
    final HelpTougaoActivity activity;

    TougaoContactCallback(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveResult(Exception exception, Contact contact) {
        // The spinner is hidden before any branch, so it clears on every result.
        activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        // An exception takes precedence over the contact value, so onContactSaved runs only when
        // there is no exception and the contact is non-null.
        if (exception != null) {
            ToastUtils.showError(activity.getActivity(), exception);
            return;
        }
        if (contact == null) {
            activity.showMessage(activity.getString(R.string.save_contact_failed));
            return;
        }
        this.activity.onContactSaved();
    }
}
