/*
 * Handles taps on a comment's audio control, choosing the action by which of three layouts on the
 * holder is visible: play, resume or pause. Play starts a download when no local file exists and a
 * playback task when one does. Resume and pause look up the holder's playingPath in the adapter's
 * shared audioPlayers collection. Every exit path calls onClickEventExit so it pairs with the
 * enter call.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioPlayer;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
class AudioPlayClickListener implements View.OnClickListener {
    final CommentAdapter.CommentViewHolder holder;

    AudioPlayClickListener(CommentAdapter.CommentViewHolder viewHolder) {
        holder = viewHolder;
    }

    // Audio states passed to updateAudioState: 1 loading, 2 playing, 3 paused
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (holder.playLayout.getVisibility() == View.VISIBLE) {
            // The limit applies only to starting new playback, and only once more than three
            // players exist. With three players this passes; with four it shows a toast and stops.
            if (holder.adapter.audioPlayers.size() > 3) {
                ToastUtils.showToastMessage(holder.adapter.activity, "你打开太多语音播放了");
                // The early return skips the final exit call, so it is made here to keep the
                // instrumentation enter and exit paired.
                NBSActionInstrumentation.onClickEventExit();

                return;
            }
            // A null path and a path to a deleted file are treated the same: either way there is
            // nothing local to play.
            if ((holder.audioHolder.audioFile == null) || !(new File(holder.audioHolder.audioFile).exists())) {
                // A download is not attempted when there is no usable id (null or "-1") or when
                // the holder already marks the audio as downloaded. A marked download whose file
                // is gone only gets a toast instead of a second download.
                if (holder.audioHolder.audioId == null || holder.audioHolder.audioId.equals("-1") || holder.audioHolder.downloaded) {
                    ToastUtils.showToastMessage(holder.adapter.activity, "本地数据已被删除");
                } else {
                    holder.updateAudioState(1);
                    ZhiyueApplication app = (ZhiyueApplication) holder.adapter.activity.getApplicationContext();
                    // The download result goes to the holder's downloadCallback; the loading state
                    // set just before is what the holder shows meanwhile.
                    new AudioDownloadTask(app.getModel(), holder.audioHolder.audioId).setListener(holder.audioHolder.downloadCallback()).execute();
                }
            } else {
                // playingPath must be set before playback starts, because the resume and pause
                // branches find the player by this path.
                holder.audioHolder.playingPath = holder.audioHolder.audioFile;
                holder.updateAudioState(2);
                // The task gets the file and the adapter's player collection and reports to the
                // holder's uploadCallback.
                new AudioUploadTask(new File(holder.audioHolder.audioFile), holder.adapter.audioPlayers).setListener(holder.audioHolder.uploadCallback()).execute();
            }

        } else if (holder.resumeLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils.isBlank(holder.audioHolder.playingPath)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AudioPlayer player = holder.adapter.audioPlayers.findPlayer(holder.audioHolder.playingPath);
            // Resume acts only on a player that exists for this path and is paused; otherwise the
            // tap is ignored and the shown state is left unchanged.
            if (player == null || !player.isPaused()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            player.resume();
            holder.updateAudioState(2);
        } else if (holder.pauseLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils.isBlank(holder.audioHolder.playingPath)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AudioPlayer player = holder.adapter.audioPlayers.findPlayer(holder.audioHolder.playingPath);
            // Pause acts only on a player that is playing. A missing player or a blank playingPath
            // leaves the view in the pause state without action.
            if (player == null || !player.isPlaying()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            player.pause();
            holder.updateAudioState(3);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
