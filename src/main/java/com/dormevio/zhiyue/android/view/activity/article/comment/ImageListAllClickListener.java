/*
 * Opens the image viewer on a whole list of image URLs starting from its first entry. The list is
 * passed in at construction rather than read from the holder, so it stays the one given then.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImageListAllClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;
    final List imageUrls;

    ImageListAllClickListener(CommentAdapter.CommentViewHolder viewHolder, List list) {
        holder = viewHolder;
        imageUrls = list;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Index 0 opens the first URL of the list given at construction, whichever image view was
        // tapped.
        ImageViewerLauncher.launch(holder.adapter.activity, imageUrls, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
