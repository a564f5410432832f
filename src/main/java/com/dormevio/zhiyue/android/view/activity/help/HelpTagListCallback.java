/*
 * Handles the tag list response, parsed as a list of ClipTagFilterMeta. The children of the first
 * entry go to the activity twice: once as the grouped list and once as chips. Entries after the
 * first are never read.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.okhttplib.ResponseResult;
import com.okhttplib.callback.ResponseCallback;

import java.io.IOException;
import java.util.List;

class HelpTagListCallback extends ResponseCallback<ClipTagFilterMeta> {
    final HelpTagSelectorActivity activity;

    HelpTagListCallback(HelpTagSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseResult responseResult) throws IOException {
        // The base handler runs first on every response.
        super.onResponse(responseResult);
        // An unsuccessful response shows nothing here.
        if (responseResult.isSuccessful()) {
            List<ClipTagFilterMeta> tagMetaList = (List) responseResult.getData();
            if (tagMetaList != null && tagMetaList.size() > 0) {
                activity.showTags(tagMetaList.get(0).getChildren());
                activity.showChipTags(tagMetaList.get(0).getChildren());
                return;
            }
            // Reached only on success with a null or empty list.
            ToastUtils.showToast(activity.getActivity(), this.activity.getString(R.string.error_get_fail));
        }
    }

    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }

    @Override
    public Class<ClipTagFilterMeta> parserResultBean() {
        return ClipTagFilterMeta.class;
    }
}
