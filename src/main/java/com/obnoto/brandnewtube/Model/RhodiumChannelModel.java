/*
 * Holds one rhodium channel entry: its id, channel name, two counters and the nested channel_about
 * object parsed as a ChannelAboutModel. All members are read-only once parsed.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of data.rhodium_channels. */
public class RhodiumChannelModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    /**
     * The upper-case field names match the JSON keys VIEWS and SUB exactly; the getters keep the
     * same casing (getVIEWS, getSUB).
     */
    @SerializedName("VIEWS")
    @Expose
    private long VIEWS;
    @SerializedName("SUB")
    @Expose
    private long SUB;
    /**
     * Null when channel_about is absent.
     */
    @SerializedName("channel_about")
    @Expose
    private ChannelAboutModel channelAboutModel;

    public Integer getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public long getVIEWS() {
        return VIEWS;
    }

    public long getSUB() {
        return SUB;
    }

    public ChannelAboutModel getChannelAboutModel() {
        return channelAboutModel;
    }
}
