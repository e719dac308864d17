/*
 * Carries the id, avatar and name parts of a blocked account as Gson reads them; all members are
 * read-only once parsed.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A blocked user (users[]). */
public class BlockedModel {

    /**
     * A primitive int, so a missing id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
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

    public int getId() {
        return id;
    }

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
}
