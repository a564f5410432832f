/*
 * Opens the image viewer for one image among a holder's images. A click launches
 * ImageViewerLauncher with the holder's imageUrls list, starting at the index fixed when the
 * listener was created.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageClickListener implements View.OnClickListener {
    final CommentAdapter.ImageViewHolder holder;
    /**
     * Index into holder.imageUrls of the image to show first; it is fixed at construction.
     */
    final int position;

    ImageClickListener(CommentAdapter.ImageViewHolder viewHolder, int i) {
        holder = viewHolder;
        position = i;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ImageViewerLauncher.launch(holder.adapter.activity, holder.imageUrls, position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
