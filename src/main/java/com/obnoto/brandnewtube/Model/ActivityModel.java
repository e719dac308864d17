/*
 * Holds one activity post as Gson reads it from JSON. Each field maps to the key named in its
 * @SerializedName, and the class offers getters only.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A channel activity post. */
public class ActivityModel {

    /**
     * A key missing from the JSON leaves the primitive fields (id, likes, dislikes, commentsCount)
     * at 0, while the String fields stay null.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("time_text")
    @Expose
    private String timeText;
    @SerializedName("likes")
    @Expose
    private long likes;
    @SerializedName("dislikes")
    @Expose
    private long dislikes;
    @SerializedName("comments_count")
    @Expose
    private long commentsCount;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getTimeText() {
        return timeText;
    }

    public long getLikes() {
        return likes;
    }

    public long getDislikes() {
        return dislikes;
    }

    public long getCommentsCount() {
        return commentsCount;
    }
}
