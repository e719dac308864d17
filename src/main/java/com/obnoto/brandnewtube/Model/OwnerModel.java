/*
 * Carries a video owner's id, username, avatar and subscriber count as Gson reads them. Only the
 * count has a setter, so it can be changed in place after a subscribe or unsubscribe.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The "owner" object of a video. */
public class OwnerModel {

    /**
     * Boxed, so a missing id gives null instead of 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * The JSON key is total_subs; an absent key leaves 0.
     */
    @SerializedName("total_subs")
    @Expose
    private long totalSubs;

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTotalSubs() {
        return totalSubs;
    }

    public void setTotalSubs(long totalSubs) {
        this.totalSubs = totalSubs;
    }
}
