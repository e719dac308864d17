/*
 * Carries a subscribed channel's avatar, name parts and subscriber count as Gson reads them. It
 * has no id field, so a parsed entry carries no channel id.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A subscribed channel. */
public class SubscriptionsModel {

    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * A long that reads as 0 when total_subs is missing.
     */
    @SerializedName("total_subs")
    @Expose
    private long totalSubs;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public long getTotalSubs() {
        return totalSubs;
    }
}
