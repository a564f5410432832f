/*
 * Opens the image viewer on a given list of image URLs at a given index. Both are fixed at
 * construction, so each image view gets its own listener carrying its own position within the
 * shared list.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImageListClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;
    final List imageUrls;
    /**
     * Start index within imageUrls; with a list of three URLs, the listener for the second image
     * holds 1.
     */
    final int position;

    ImageListClickListener(CommentAdapter.CommentViewHolder viewHolder, List list, int i) {
        holder = viewHolder;
        imageUrls = list;
        position = i;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ImageViewerLauncher.launch(holder.adapter.activity, imageUrls, position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
