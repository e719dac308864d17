/*
 * Describes one signed-in session with its platform, browser and time text. All members are
 * read-only once parsed.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A signed-in session (MANAGE_SESSION data[]). */
public class SessionModel {

    /**
     * The numeric id and the string session_id are separate values; neither is derived from the
     * other.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("browser")
    @Expose
    private String browser;
    /**
     * Kept as text from the JSON; it is not parsed into a date here.
     */
    @SerializedName("time")
    @Expose
    private String time;

    public int getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getBrowser() {
        return browser;
    }

    public String getTime() {
        return time;
    }
}
