/*
 * Holds a playlist's id, name, description, privacy value, thumbnail and video count as Gson reads
 * them. All members are read-only once parsed.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A playlist of the user (my_all_playlists[]). */
public class PlayListModel {

    /**
     * The list id is a String, like list_id in PlayListDetailModel, so ids from the two classes
     * can be compared as strings.
     */
    @SerializedName("list_id")
    @Expose
    private String listId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A raw number from the JSON; no mapping to named privacy levels is done here.
     */
    @SerializedName("privacy")
    @Expose
    private int privacy;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * The count as sent by the server; it is not computed from the entries of any detail list.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public String getListId() {
        return listId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPrivacy() {
        return privacy;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getCount() {
        return count;
    }
}
