/*
 * Holds one article as Gson parses it, including its author as a nested ChannelAboutModel under
 * user_data. Setters cover only the vote counts and the viewer's own like and dislike flags, so
 * callers can change these in place after a vote without parsing again.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An article (blog post). */
public class ArticlesModel {

    /**
     * Integer rather than int, so an article without an id key has a null id, not 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("text_time")
    @Expose
    private String textTime;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("likes")
    @Expose
    private long likes;
    @SerializedName("dislikes")
    @Expose
    private long dislikes;
    /**
     * The liked and disliked flags are ints taken from the JSON numbers; an absent key leaves 0.
     */
    @SerializedName("liked")
    @Expose
    private int liked;
    @SerializedName("disliked")
    @Expose
    private int disliked;
    @SerializedName("comments_count")
    @Expose
    private long commentsCount;
    /**
     * This nested object is parsed with the same ChannelAboutModel used for channel and user data;
     * it is null when user_data is missing.
     */
    @SerializedName("user_data")
    @Expose
    private ChannelAboutModel articlesUserModel;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTextTime() {
        return textTime;
    }

    public String getCategory() {
        return category;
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

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getDisliked() {
        return disliked;
    }

    public void setDisliked(int disliked) {
        this.disliked = disliked;
    }

    public long getCommentsCount() {
        return commentsCount;
    }

    public ChannelAboutModel getArticlesUserModel() {
        return articlesUserModel;
    }
}
