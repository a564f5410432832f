/*
 * Builds the rows of a comment list and handles their like and voice actions. getView inflates a
 * fresh row, wraps it in a CommentViewHolder, and attaches listeners that share that holder and
 * the comment. A voice comment gets an AudioHolder, and images appear as one picture or as up to
 * three thumbnails with an all-images link. AudioHolder supplies the download and playback
 * callbacks that move a row between loading, playing and idle. LikeCallback applies a confirmed
 * like or unlike to the comment and redraws its counters.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.ImageLoader;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioPlayers;
import com.dormevio.zhiyue.android.view.task.LoadTask;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    public interface ReplyCallback {
        void onReply(String commentId, String userName);
    }

    public interface DeleteListener {
        void onCommentDeleted();
    }

    public interface TouchCallback {
        void onTouchDown();
    }

    /**
     * Thumbnail slots in row order. Their number caps the thumbnails shown, e.g. five images fill
     * these three slots while the link text still gives five.
     */
    static final int[] THUMBNAIL_IDS = { R.id.riv_ic_image1, R.id.riv_ic_image2, R.id.riv_ic_image3 };

    final Activity activity;
    final ZhiyueModel zhiyueModel;
    final String areaId;
    /**
     * One map for the whole adapter, passed to every AudioUploadTask the rows start.
     */
    final AudioPlayers audioPlayers = new AudioPlayers();
    /**
     * Starts empty, so getCount is 0 before the first setComments. setComments stores the caller's
     * list itself, not a copy.
     */
    List<ArticleComment> comments = new ArrayList<ArticleComment>();
    public ReplyCallback replyCallback;
    public DeleteListener deleteListener;
    public TouchCallback touchCallback;

    public CommentAdapter(Activity activity, ZhiyueModel zhiyueModel, String areaId) {
        this.activity = activity;
        this.zhiyueModel = zhiyueModel;
        this.areaId = areaId;
    }

    public void setComments(List<ArticleComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a position, not a comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleComment comment = comments.get(position);
        // A new row is inflated on every call and convertView is not used, so nothing from a
        // previously shown comment carries over.
        View view = activity.getLayoutInflater().inflate(R.layout.item_comment, parent, false);
        CommentViewHolder holder = new CommentViewHolder(this, view);
        ImageView avatar = (ImageView) view.findViewById(R.id.riv_ic_avatar);
        TextView name = (TextView) view.findViewById(R.id.tv_ic_name);
        TextView text = (TextView) view.findViewById(R.id.tv_ic_text);
        // The avatar path is files/ plus the image id, e.g. id abc gives files/abc. ImageLoader
        // fetches it from the API host.
        ImageLoader.load(avatar, "files/" + comment.getUserImageId());
        // The avatar and the name share one listener instance, so both do the same thing.
        UserClickListener userClick = new UserClickListener(holder, comment);
        avatar.setOnClickListener(userClick);
        name.setText(comment.getUserName());
        name.setOnClickListener(userClick);
        view.setOnClickListener(new MoreMenuClickListener(holder, comment));
        view.setOnTouchListener(new CommentTouchListener(this));
        text.setOnClickListener(new CommentViewClickListener(holder));
        view.findViewById(R.id.tv_ic_reply).setOnClickListener(new ReplyClickListener(holder, comment));
        holder.likeButton.setOnClickListener(new LikeClickListener(holder, comment));
        holder.likeTextView.setOnClickListener(new AgreeUsersClickListener(holder, comment));
        // Sets the like display from the comment. LikeCallback calls the same method later to
        // redraw after a change.
        showLikes(comment, holder.likeButton, holder.likeCountView, holder.likeTextView);
        // Type 1 hides the text, shows the audio control and makes an AudioHolder for the audio
        // id. Every other type shows the text.
        if (comment.getType() == 1) {
            text.setVisibility(View.GONE);
            holder.audioHolder = holder.new AudioHolder(comment.getAudioId());
            View audio = view.findViewById(R.id.ll_ic_audio);
            audio.setVisibility(View.VISIBLE);
            audio.setOnClickListener(new AudioPlayClickListener(holder));
        } else {
            text.setText(comment.getText());
        }
        // The image count picks the layout. Exactly one shows the large picture, two or more show
        // thumbnails and the all-images link, and null or empty shows neither.
        List<String> images = comment.getImages();
        if (images != null && images.size() == 1) {
            ImageView picture = (ImageView) view.findViewById(R.id.iv_ic_picture);
            picture.setVisibility(View.VISIBLE);
            ImageLoader.load(picture, images.get(0));
            picture.setOnClickListener(new ImageClickListener(new ImageViewHolder(images), 0));
        } else if (images != null && images.size() > 1) {
            // Stops at the smaller of the slot count and the image count, e.g. two images fill two
            // slots and leave the third untouched.
            for (int i = 0; i < THUMBNAIL_IDS.length && i < images.size(); i++) {
                ImageView thumbnail = (ImageView) view.findViewById(THUMBNAIL_IDS[i]);
                thumbnail.setVisibility(View.VISIBLE);
                ImageLoader.load(thumbnail, images.get(i));
                thumbnail.setOnClickListener(new ImageListClickListener(holder, images, i));
            }
            TextView all = (TextView) view.findViewById(R.id.tv_ic_all_images);
            all.setVisibility(View.VISIBLE);
            // all_images is formatted with the full list size, not the number of thumbnails shown.
            all.setText(activity.getString(R.string.all_images, images.size()));
            all.setOnClickListener(new ImageListAllClickListener(holder, images));
        }
        return view;
    }

    /**
     * Any non-zero liked value marks the button as selected. like_users is formatted with the same
     * count as the counter.
     */
    void showLikes(ArticleComment comment, View likeButton, TextView likeCountView, TextView likeTextView) {
        likeButton.setSelected(comment.getLiked() != 0);
        likeCountView.setText(String.valueOf(comment.getLikeCount()));
        likeTextView.setText(activity.getString(R.string.like_users, comment.getLikeCount()));
    }

    /**
     * The views of one row, looked up once, plus its AudioHolder when the comment is voice. The
     * row's listeners share it, so they all update the same views.
     */
    static class CommentViewHolder {
        final CommentAdapter adapter;
        final View view;
        final View likeButton;
        final View likeIcon;
        final TextView likeCountView;
        final TextView likeTextView;
        final View playLayout;
        final View resumeLayout;
        final View pauseLayout;
        final View loadingView;
        AudioHolder audioHolder;

        CommentViewHolder(CommentAdapter adapter, View view) {
            this.adapter = adapter;
            this.view = view;
            likeButton = view.findViewById(R.id.ll_ic_like);
            likeIcon = view.findViewById(R.id.iv_ic_like);
            likeCountView = (TextView) view.findViewById(R.id.tv_ic_like_count);
            likeTextView = (TextView) view.findViewById(R.id.tv_ic_like_users);
            playLayout = view.findViewById(R.id.tv_ic_play);
            resumeLayout = view.findViewById(R.id.tv_ic_resume);
            pauseLayout = view.findViewById(R.id.tv_ic_pause);
            loadingView = view.findViewById(R.id.pb_ic_audio);
        }

        /** 1 loading, 2 playing (pause shown), 3 paused (resume shown), anything else idle (play shown). */
        void updateAudioState(int state) {
            loadingView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            pauseLayout.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            resumeLayout.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
            // Only states outside 1 to 3 show play, which is why 0 is used as idle after playback
            // ends or a download fails.
            playLayout.setVisibility(state < 1 || state > 3 ? View.VISIBLE : View.GONE);
        }

        /**
         * Voice state of one row. audioFile and downloaded are set once the download succeeds, and
         * playingPath names the file being played.
         */
        class AudioHolder {
            final String audioId;
            String audioFile;
            boolean downloaded;
            String playingPath;

            AudioHolder(String audioId) {
                this.audioId = audioId;
            }

            /**
             * Download result. An error returns the row to idle with a toast. Success records the
             * local path, shows the playing state, and starts AudioUploadTask on that file with
             * the shared players; uploadCallback handles its end.
             */
            LoadTask.LoadCallback downloadCallback() {
                return new LoadTask.ResultCallback() {
                    @Override
                    public void handle(Exception e, Object path, int id) {
                        if (e != null) {
                            updateAudioState(0);
                            ToastUtils.showError(adapter.activity, e);
                            return;
                        }
                        // The result is taken as a file path string, because it is opened as a
                        // File next.
                        audioFile = (String) path;
                        downloaded = true;
                        playingPath = audioFile;
                        updateAudioState(2);
                        new AudioUploadTask(new File(audioFile), adapter.audioPlayers).setListener(uploadCallback()).execute();
                    }
                };
            }

            /**
             * When playback ends, with or without an error, the row always goes back to idle. Only
             * an error also adds a toast.
             */
            AudioUploadTask.PlayListener uploadCallback() {
                return new AudioUploadTask.PlayListener() {
                    @Override
                    public void onPlayEnd(Exception e) {
                        updateAudioState(0);
                        if (e != null) {
                            ToastUtils.showError(adapter.activity, e);
                        }
                    }
                };
            }
        }
    }

    /**
     * The image list behind a single-picture click. The adapter is reached through the enclosing
     * instance.
     */
    class ImageViewHolder {
        final CommentAdapter adapter = CommentAdapter.this;
        final List<String> imageUrls;

        ImageViewHolder(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }
    }

    /**
     * Result of a like or unlike request for one comment. It holds the views to redraw once the
     * request finishes.
     */
    class LikeCallback extends LoadTask.ResultCallback {
        final ArticleComment comment;
        final View likeButton;
        final TextView likeCountView;
        final TextView likeTextView;
        /**
         * 0 means like; any other value is handled as unlike.
         */
        final int type;

        LikeCallback(ArticleComment comment, View likeButton, TextView likeCountView, TextView likeTextView, int type) {
            this.comment = comment;
            this.likeButton = likeButton;
            this.likeCountView = likeCountView;
            this.likeTextView = likeTextView;
            this.type = type;
        }

        @Override
        public void handle(Exception e, Object result, int id) {
            // Casting a null result gives null, and message is read only in the branches where e
            // is null.
            ActionMessage message = (ActionMessage) result;
            // The button is enabled and made clickable again whatever the outcome.
            likeButton.setEnabled(true);
            likeButton.setClickable(true);
            if (e != null) {
                ToastUtils.showError(activity, e);
            } else if (message.getCode() != 0) {
                // A non-zero code shows the server's message and leaves the comment unchanged.
                ToastUtils.showToastMessage(activity, message.getMessage());
            } else {
                // Only code 0 changes the comment, locally and without reloading. A like sets
                // liked to 1 and adds one, e.g. 4 becomes 5; an unlike sets 0 and subtracts one.
                comment.setLiked(type == 0 ? 1 : 0);
                comment.setLikeCount(comment.getLikeCount() + (type == 0 ? 1 : -1));
                showLikes(comment, likeButton, likeCountView, likeTextView);
            }
        }
    }
}
