/*
 * Serves as the shared user shape in the JSON. Gson fills it for channel pages, sign-in results,
 * comment authors, notifiers and article authors. Setters exist for the profile fields a user can
 * edit and for subscription, block and two-factor state, so a parsed copy can be updated in place.
 * Fields without setters, such as id, name, avatar and cover, change only through a new parse.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A user or channel: channel_info data, login data, reply_user_data and other user objects. */
public class ChannelAboutModel {

    /**
     * Boxed, so an object without an id key gives null, not 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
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
     * name is mapped separately from first_name and last_name; nothing here builds it from those
     * two.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("google")
    @Expose
    private String google;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * gender holds the raw value, and gender_text is the value mapped from the gender_text key,
     * which has its own getter and setter.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("gender_text")
    @Expose
    private String genderText;
    /**
     * Integer, so a missing age stays null rather than 0.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    /**
     * Null when fav_category is absent, not an empty list.
     */
    @SerializedName("fav_category")
    @Expose
    private List<String> favCategoryList;
    /**
     * A long count that reads as 0 when the key is missing.
     */
    @SerializedName("total_subscribers")
    @Expose
    private long totalSubscriber;
    /**
     * am_i_subscribed and is_blocked are numeric flags kept as ints; absent keys read as 0.
     */
    @SerializedName("am_i_subscribed")
    @Expose
    private int amISubscribed;
    @SerializedName("is_blocked")
    @Expose
    private int isBlocked;
    /**
     * Boxed, unlike the two flags above, so a missing two_factor key stays null.
     */
    @SerializedName("two_factor")
    @Expose
    private Integer twoFactor;
    @SerializedName("popular_poster")
    @Expose
    private String popularPoster;

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getGoogle() {
        return google;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public void setGenderText(String genderText) {
        this.genderText = genderText;
    }

    public String getGenderText() {
        return genderText;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public List<String> getFavCategoryList() {
        return favCategoryList;
    }

    public void setFavCategoryList(List<String> favCategoryList) {
        this.favCategoryList = favCategoryList;
    }

    public long getTotalSubscriber() {
        return totalSubscriber;
    }

    public void setTotalSubscriber(long totalSubscriber) {
        this.totalSubscriber = totalSubscriber;
    }

    public int getAmISubscribed() {
        return amISubscribed;
    }

    public void setAmISubscribed(int amISubscribed) {
        this.amISubscribed = amISubscribed;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public Integer getTwoFactor() {
        return twoFactor;
    }

    public void setTwoFactor(Integer twoFactor) {
        this.twoFactor = twoFactor;
    }

    public String getPopularPoster() {
        return popularPoster;
    }
}
