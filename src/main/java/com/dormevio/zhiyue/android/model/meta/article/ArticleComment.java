/*
 * Holds one article comment as parsed from JSON. Only liked and likeCount change after parsing:
 * CommentAdapter's like callback sets liked to 1 or 0, moves likeCount by one, and redraws the row
 * from both.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;

/** A comment of an article: type 0 is text, 1 voice; liked is 1 when the signed-in user liked it. */
public class ArticleComment {

	String id;
	int type;
	String text;
	int liked;
	int likeCount;
	User user;
	String userName;
	String creater;
	String userImageId;
	/**
	 * Image paths. CommentAdapter shows one large picture for a single path, and up to three
	 * thumbnails plus a count for two or more.
	 */
	List<String> images;
	String audioId;

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public int getLiked() {
		return liked;
	}

	public void setLiked(int liked) {
		this.liked = liked;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public User getUser() {
		return user;
	}

	public String getUserName() {
		return userName;
	}

	public String getCreater() {
		return creater;
	}

	public String getUserImageId() {
		return userImageId;
	}

	public List<String> getImages() {
		return images;
	}

	public String getAudioId() {
		return audioId;
	}
}
