/*
 * Screen for writing and publishing a help post for one clip. onCreate wires the title watcher,
 * tag button, description toggle and publish button. It starts HelpClipLoaderRunnable on a plain
 * thread and starts location lookup once fine-location permission is held. Tags come back from
 * HelpTagSelectorActivity into draft. Publishing saves the contact first, and onContactSaved then
 * fills draft with description, clip and place and posts it to help/publish. onPublishSuccess
 * shows a toast and closes the page after 1.5 seconds.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.data.cache.ClipCacheEntry;
import com.dormevio.zhiyue.android.data.cache.ClipManager;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.LocationHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.admin.AdminActionHelper;
import com.dormevio.zhiyue.android.view.task.ContactSaveTask;
import com.google.gson.Gson;

/** The help post (求助投稿) of the clip named by the extra "clipId". */
public class HelpTougaoActivity extends Activity {

    /**
     * The screen's two actions: opening the tag picker, and storing and saving the contact ahead
     * of publishing.
     */
    interface ActionPanel {
        void onFirstAction();

        void onSecondAction();
    }

    ClipManager clipManager;
    String clipId;
    /**
     * Copied into draft as its address by onContactSaved.
     */
    String addressText;
    int locationType;
    /**
     * Copied into draft as its location by onContactSaved.
     */
    String locationText;
    EditText titleEdit;
    TextView countView;
    /**
     * Created only in onActivityResult, so onSecondAction and onContactSaved need a tag result to
     * have come back first.
     */
    TougaoDraft draft;

    /**
     * Bound to the main looper so that work from other threads can reach the views. Message 1
     * carries a ClipCacheEntry whose name becomes the title. The same handler also runs the
     * delayed finish.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setTitle(((ClipCacheEntry) msg.obj).getName());
            }
        }
    };

    final ActionPanel actionPanel = new ActionPanel() {
        @Override
        public void onFirstAction() {
            // Request code 1 marks the tag picker; its answer arrives in onActivityResult.
            startActivityForResult(new Intent(HelpTougaoActivity.this, HelpTagSelectorActivity.class), 1);
        }

        @Override
        public void onSecondAction() {
            String name = ((EditText) findViewById(R.id.et_aht_name)).getText().toString();
            String phone = ((EditText) findViewById(R.id.et_aht_phone)).getText().toString();
            // Stored in draft before the save starts, so the posted draft carries the typed
            // values, not the server's copy.
            draft.setContact(new Contact(name, phone));
            new ContactSaveTask(ZhiyueApplication.getInstance().getModel(), name, phone).setListener(new TougaoContactCallback(HelpTougaoActivity.this)).execute();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tougao);
        clipId = getIntent().getStringExtra("clipId");
        clipManager = new ClipManager(this);
        titleEdit = (EditText) findViewById(R.id.et_aht_title);
        countView = (TextView) findViewById(R.id.tv_aht_count);
        Button publishButton = (Button) findViewById(R.id.bt_aht_publish);
        publishButton.setOnClickListener(new TougaoSecondActionListener(this));
        // Not clickable at first; TougaoTitleWatcher receives the button so it can react as the
        // title is typed.
        publishButton.setClickable(false);
        titleEdit.addTextChangedListener(new TougaoTitleWatcher(this, publishButton));
        findViewById(R.id.bt_aht_tags).setOnClickListener(new TougaoFirstActionListener(this));
        findViewById(R.id.tv_aht_add_desc).setOnClickListener(new HelpDescToggleListener(this));
        // The clip loads on a plain thread, so its results must come back through handler before
        // they touch any view.
        new Thread(new HelpClipLoaderRunnable(this)).start();
        // If permission is already held, location starts at once; otherwise the answer to request
        // code 1 arrives in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            new LocationHelper(this).start(new TougaoLocationListener(this));
        } else {
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is asked for, so only the first result is checked. An empty array
        // from a cancelled prompt, or a denial, leaves location unset.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new LocationHelper(this).start(new TougaoLocationListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves draft and the tag label as they were.
        if (resultCode == RESULT_OK) {
            if (draft == null) {
                draft = new TougaoDraft();
            }
            // The label joins the names with 、, so the names a and b show as a、b.
            draft.setTags(data.getStringArrayListExtra("tagIds"));
            ((TextView) findViewById(R.id.tv_aht_tags)).setText(TextUtils.join("、", data.getStringArrayListExtra("tagNames")));
        }
    }

    Activity getActivity() {
        return this;
    }

    void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    void onContactSaved() {
        // The description is read at publish time, not while it is typed.
        draft.setDescription(((EditText) findViewById(R.id.et_aht_desc)).getText().toString());
        draft.setClipId(clipId);
        draft.setLocation(locationText);
        draft.setAddress(addressText);
        // The whole draft goes as a single JSON string under the form key draft.
        new AdminActionHelper(this).post("help/publish", new TougaoPublishCallback(this), "draft", new Gson().toJson(draft));
    }

    void onPublishSuccess() {
        showMessage(getString(R.string.publish_success));
        // The 1500 ms delay keeps the success toast visible before the page closes.
        handler.postDelayed(new TougaoFinishRunnable(this), 1500);
    }

    void finishPage() {
        // RESULT_OK tells the caller that a post was published.
        setResult(RESULT_OK);
        finish();
    }
}
