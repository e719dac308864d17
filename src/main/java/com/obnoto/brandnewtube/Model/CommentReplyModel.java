/*
 * Holds one reply record as Gson fills it from JSON: each field takes the value of the key named
 * in its @SerializedName, and plain getters and setters let other code read or change it
 * afterwards. The nested reply_user_data object is parsed into a ChannelAboutModel by that type's
 * own mapping. The boxed Integer and Boolean fields stay null when their key is absent or null,
 * while the int and long fields fall back to zero, so only the boxed ones need a null check before
 * use.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentReplyModel {

    /**
     * The boxed Integer fields here can be null, and unboxing one through its getter into an int
     * throws a NullPointerException when the key was not sent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("comment_id")
    @Expose
    private Integer commentId;
    @SerializedName("video_id")
    @Expose
    private Integer videoId;
    @SerializedName("post_id")
    @Expose
    private Integer postId;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("text_time")
    @Expose
    private String textTime;
    @SerializedName("is_reply_owner")
    @Expose
    private Boolean isReplyOwner;
    @SerializedName("reply_user_data")
    @Expose
    private ChannelAboutModel replyUserModel;
    /**
     * Kept as the number the JSON sends; nothing here limits it to 0 or 1, and a JSON null or a
     * missing key leaves it at 0.
     */
    @SerializedName("is_liked_reply")
    @Expose
    private int isLikedReply;
    @SerializedName("is_disliked_reply")
    @Expose
    private int isDislikedReply;
    /**
     * Whole numbers only: a value such as 2.5 or a non-numeric string makes Gson throw a syntax
     * exception for the whole parse instead of rounding, while 2.0 is read as 2.
     */
    @SerializedName("reply_likes")
    @Expose
    private long replyLikes;
    @SerializedName("reply_dislikes")
    @Expose
    private long replyDislikes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the boxed Boolean, so null means the key was not sent and is distinct from false;
     * unboxing it directly into a boolean throws on null.
     */
    public Boolean getIsReplyOwner() {
        return isReplyOwner;
    }

    public void setIsReplyOwner(Boolean isReplyOwner) {
        this.isReplyOwner = isReplyOwner;
    }

    public String getTextTime() {
        return textTime;
    }

    public void setTextTime(String textTime) {
        this.textTime = textTime;
    }

    public ChannelAboutModel getReplyUserModel() {
        return replyUserModel;
    }

    public void setReplyUserModel(ChannelAboutModel replyUserModel) {
        this.replyUserModel = replyUserModel;
    }

    public int getIsLikedReply() {
        return isLikedReply;
    }

    public void setIsLikedReply(int isLikedReply) {
        this.isLikedReply = isLikedReply;
    }

    public int getIsDislikedReply() {
        return isDislikedReply;
    }

    public void setIsDislikedReply(int isDislikedReply) {
        this.isDislikedReply = isDislikedReply;
    }

    public long getReplyLikes() {
        return replyLikes;
    }

    public void setReplyLikes(long replyLikes) {
        this.replyLikes = replyLikes;
    }

    public long getReplyDislikes() {
        return replyDislikes;
    }

    public void setReplyDislikes(long replyDislikes) {
        this.replyDislikes = replyDislikes;
    }
}
