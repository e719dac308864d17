/*
 * Holds one live chat message for display: sender name, image and text, plus a numeric id. All
 * members are read-only once parsed.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A live chat message (GET_LIVE_CHATS data.chat[]). */
public class LiveCommentsModel {

    /**
     * A long, so a missing id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("message")
    @Expose
    private String message;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
