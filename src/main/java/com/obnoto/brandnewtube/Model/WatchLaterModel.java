package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A list row wrapping a video (watch later, history, liked). */
public class WatchLaterModel {

    @SerializedName("video")
    @Expose
    private VideosModel videosModel;

    public VideosModel getVideosModel() {
        return videosModel;
    }
}
