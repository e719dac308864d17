/*
 * Holds one notification as Gson parses it, nesting the notifying user as a ChannelAboutModel and,
 * where present, the related video as a VideosModel. All members are read-only once parsed.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A notification row. */
public class NotificationModel {

    @SerializedName("id")
    @Expose
    private long id;
    /**
     * A string taken as sent; this class does not check it against any fixed set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("time_text")
    @Expose
    private String timeText;
    @SerializedName("notifier")
    @Expose
    private ChannelAboutModel notifier;
    /**
     * Null when the notification carries no video object.
     */
    @SerializedName("video")
    @Expose
    private VideosModel video;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTimeText() {
        return timeText;
    }

    public ChannelAboutModel getNotifier() {
        return notifier;
    }

    public VideosModel getVideo() {
        return video;
    }
}
