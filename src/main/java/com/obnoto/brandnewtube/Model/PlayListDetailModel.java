/*
 * Links a playlist entry to its video. listId and videoId stay as strings from the JSON, and the
 * nested video object is parsed into a PlaylistVideosModel.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One video entry of a playlist. */
public class PlayListDetailModel {

    @SerializedName("list_id")
    @Expose
    private String listId;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    /**
     * Null when the entry has no video key.
     */
    @SerializedName("video")
    @Expose
    private PlaylistVideosModel playlistVideosModel;

    public String getListId() {
        return listId;
    }

    public String getVideoId() {
        return videoId;
    }

    public PlaylistVideosModel getPlaylistVideosModel() {
        return playlistVideosModel;
    }
}
