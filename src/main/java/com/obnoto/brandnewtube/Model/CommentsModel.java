/*
 * Holds one video comment as Gson reads it, with its author as a nested ChannelAboutModel and its
 * replies as a list of CommentReplyModel. Setters cover only the like and dislike counts and the
 * viewer's vote flags, so a comment can reflect a vote without being parsed again.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A comment under a video (GET_COMMENTS data[]). */
public class CommentsModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("video_id")
    @Expose
    private int videoId;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("likes")
    @Expose
    private long likes;
    @SerializedName("dislikes")
    @Expose
    private long dislikes;
    /**
     * is_liked and is_disliked are numeric flags kept as ints; absent keys read as 0.
     */
    @SerializedName("is_liked")
    @Expose
    private int isLiked;
    @SerializedName("is_disliked")
    @Expose
    private int isDisliked;
    /**
     * Null when comment_user_data is missing from the JSON.
     */
    @SerializedName("comment_user_data")
    @Expose
    private ChannelAboutModel commentsOwnerModel;
    /**
     * Null, not empty, when the comment has no replies key.
     */
    @SerializedName("replies")
    @Expose
    private List<CommentReplyModel> repliesList;

    public int getId() {
        return id;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getDislikes() {
        return dislikes;
    }

    public void setDislikes(long dislikes) {
        this.dislikes = dislikes;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getIsDisliked() {
        return isDisliked;
    }

    public void setIsDisliked(int isDisliked) {
        this.isDisliked = isDisliked;
    }

    public ChannelAboutModel getCommentsOwnerModel() {
        return commentsOwnerModel;
    }

    public List<CommentReplyModel> getRepliesList() {
        return repliesList;
    }
}
