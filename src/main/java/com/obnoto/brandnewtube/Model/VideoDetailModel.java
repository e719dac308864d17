/*
 * Holds the details of one video as Gson parses them from a JSON object, with each field bound to
 * its JSON key through @SerializedName; the rest of the program then reads and changes them
 * through plain getters and setters. Gson fills the fields directly by reflection, so parsing does
 * not go through the setters, and no accessor derives, checks or converts anything. Values are
 * kept exactly as received and do not depend on one another, so changing one counter or flag never
 * updates a related one. The nested owner data goes into a separate OwnerModel object. Nothing is
 * synchronized, so an instance shared across threads needs outside coordination.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Most fields are boxed types (Integer, Boolean, String, Object), so a key that is missing or JSON
 * null leaves them null. Only isLiked, isDisliked, enableComments and totalComments are
 * primitives, and they read as 0 in that case.
 */
public class VideoDetailModel {


    /**
     * Gson calls a no-argument constructor when one exists, so a default assigned here would cover
     * keys missing from the JSON; since it is empty and no field has an initializer, absent boxed
     * fields stay null.
     */
    public VideoDetailModel(){

    }
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("short_id")
    @Expose
    private String shortId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("video_location")
    @Expose
    private String videoLocation;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    @SerializedName("vimeo")
    @Expose
    private String vimeo;
    @SerializedName("daily")
    @Expose
    private String daily;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("go_live")
    @Expose
    private String goLive;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a string gives String,
     * a number gives Double, an object gives a map, an array gives a list and null gives null.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("go_live_url")
    @Expose
    private Object goLiveUrl;
    @SerializedName("go_live_complete")
    @Expose
    private Integer goLiveComplete;
    /**
     * Handled the same way as goLiveUrl, so a numeric value arrives as a Double such as 5.0, not
     * as an Integer 5.
     */
    @SerializedName("go_live_path")
    @Expose
    private Object goLivePath;
    @SerializedName("is_stream_converted")
    @Expose
    private Integer isStreamConverted;
    @SerializedName("ok")
    @Expose
    private String ok;
    @SerializedName("twitch")
    @Expose
    private String twitch;
    @SerializedName("twitch_type")
    @Expose
    private String twitchType;
    /**
     * The numeric time and the text fields timeDate, timeAgo and timeAlpha are stored separately,
     * and nothing here converts between them or keeps them consistent.
     */
    @SerializedName("time")
    @Expose
    private Integer time;
    @SerializedName("time_date")
    @Expose
    private String timeDate;
    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Gson reads Integer fields with nextInt, so a value past Integer.MAX_VALUE (2,147,483,647),
     * for example 3000000000, makes the parse throw instead of wrapping around.
     */
    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("converted")
    @Expose
    private Integer converted;
    /**
     * A String field, and Gson's string reader also accepts a bare JSON number, so both "3" and 3
     * arrive here as the text "3"; no numeric check is made.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("featured")
    @Expose
    private Integer featured;
    @SerializedName("registered")
    @Expose
    private String registered;
    @SerializedName("privacy")
    @Expose
    private Integer privacy;
    @SerializedName("age_restriction")
    @Expose
    private Integer ageRestriction;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("approved")
    @Expose
    private Integer approved;
    @SerializedName("240p")
    @Expose
    private Integer _240p;
    @SerializedName("360p")
    @Expose
    private Integer _360p;
    @SerializedName("480p")
    @Expose
    private Integer _480p;
    @SerializedName("720p")
    @Expose
    private Integer _720p;
    @SerializedName("1080p")
    @Expose
    private Integer _1080p;
    @SerializedName("2048p")
    @Expose
    private Integer _2048p;
    @SerializedName("4096p")
    @Expose
    private Integer _4096p;
    @SerializedName("sell_video")
    @Expose
    private String sellVideo;
    @SerializedName("sub_category")
    @Expose
    private String subCategory;
    @SerializedName("geo_blocking")
    @Expose
    private String geoBlocking;
    @SerializedName("demo")
    @Expose
    private String demo;
    @SerializedName("gif")
    @Expose
    private String gif;
    @SerializedName("is_movie")
    @Expose
    private Integer isMovie;
    @SerializedName("stars")
    @Expose
    private String stars;
    @SerializedName("producer")
    @Expose
    private String producer;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("movie_release")
    @Expose
    private String movieRelease;
    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("monetization")
    @Expose
    private Integer monetization;
    @SerializedName("rent_price")
    @Expose
    private Integer rentPrice;
    @SerializedName("is_bnt_showcase")
    @Expose
    private Integer isBntShowcase;
    @SerializedName("bnt_showcase_order")
    @Expose
    private Integer bntShowcaseOrder;
    @SerializedName("org_thumbnail")
    @Expose
    private String orgThumbnail;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("video_type")
    @Expose
    private String videoType;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("edit_description")
    @Expose
    private String editDescription;
    /**
     * The nested "owner" object is parsed into an OwnerModel; if the key is absent or null this
     * stays null, so callers must check before reading owner details.
     */
    @SerializedName("owner")
    @Expose
    private OwnerModel ownerModel;
    /**
     * A primitive int, so a missing key leaves 0, which cannot be told apart from a sent 0.
     * isLiked and isDisliked are separate fields, and nothing here stops both from being non-zero.
     */
    @SerializedName("is_liked")
    @Expose
    private int isLiked;
    @SerializedName("is_disliked")
    @Expose
    private int isDisliked;

    /**
     * Boolean, unlike the other is_ keys, which map to Integer or int. Gson's boolean reader
     * accepts JSON true or false or a string such as "true", but a number such as 1 makes the
     * parse throw.
     */
    @SerializedName("is_owner")
    @Expose
    private Boolean isOwner;
    @SerializedName("is_purchased")
    @Expose
    private Integer isPurchased;
    @SerializedName("time_alpha")
    @Expose
    private String timeAlpha;
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * likes, dislikes and the two percent fields are stored as received and never recomputed.
     * After setLikes(11) on a record with likes 10 and likesPercent 50, likesPercent still reads
     * 50.
     */
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("dislikes")
    @Expose
    private Integer dislikes;
    @SerializedName("likes_percent")
    @Expose
    private Integer likesPercent;
    @SerializedName("dislikes_percent")
    @Expose
    private Integer dislikesPercent;

    @SerializedName("is_subscribed")
    @Expose
    private Integer isSubscribed;

    /**
     * A long, unlike the Integer counters such as views and likes, so it can hold counts above
     * 2,147,483,647; as a primitive it reads 0 when the key is missing.
     */
    @SerializedName("total_comments")
    @Expose
    private long totalComments;

    /**
     * A primitive int that reads 0 when the key is absent, while enableCommentMessage below is a
     * String that stays null in that case.
     */
    @SerializedName("enable_comments")
    @Expose
    private int enableComments;

    @SerializedName("enable_comment_message")
    @Expose
    private String enableCommentMessage;

    /**
     * Like every Integer getter here, this returns null if the JSON had no "id"; assigning the
     * result to an int then unboxes it and throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoLocation() {
        return videoLocation;
    }

    public void setVideoLocation(String videoLocation) {
        this.videoLocation = videoLocation;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getVimeo() {
        return vimeo;
    }

    public void setVimeo(String vimeo) {
        this.vimeo = vimeo;
    }

    public String getDaily() {
        return daily;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getGoLive() {
        return goLive;
    }

    public void setGoLive(String goLive) {
        this.goLive = goLive;
    }

    /**
     * Returns whatever Gson produced for the raw JSON value (String, Double, map, list or null),
     * not a parsed URL object.
     */
    public Object getGoLiveUrl() {
        return goLiveUrl;
    }

    public void setGoLiveUrl(Object goLiveUrl) {
        this.goLiveUrl = goLiveUrl;
    }

    public Integer getGoLiveComplete() {
        return goLiveComplete;
    }

    public void setGoLiveComplete(Integer goLiveComplete) {
        this.goLiveComplete = goLiveComplete;
    }

    public Object getGoLivePath() {
        return goLivePath;
    }

    public void setGoLivePath(Object goLivePath) {
        this.goLivePath = goLivePath;
    }

    public Integer getIsStreamConverted() {
        return isStreamConverted;
    }

    public void setIsStreamConverted(Integer isStreamConverted) {
        this.isStreamConverted = isStreamConverted;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getTwitch() {
        return twitch;
    }

    public void setTwitch(String twitch) {
        this.twitch = twitch;
    }

    public String getTwitchType() {
        return twitchType;
    }

    public void setTwitchType(String twitchType) {
        this.twitchType = twitchType;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getConverted() {
        return converted;
    }

    public void setConverted(Integer converted) {
        this.converted = converted;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public Integer getFeatured() {
        return featured;
    }

    public void setFeatured(Integer featured) {
        this.featured = featured;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public Integer getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Integer privacy) {
        this.privacy = privacy;
    }

    public Integer getAgeRestriction() {
        return ageRestriction;
    }

    public void setAgeRestriction(Integer ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getApproved() {
        return approved;
    }

    public void setApproved(Integer approved) {
        this.approved = approved;
    }

    /**
     * Named without the field's underscore; returns null when the "240p" key was absent.
     */
    public Integer get240p() {
        return _240p;
    }

    public void set240p(Integer _240p) {
        this._240p = _240p;
    }

    public Integer get360p() {
        return _360p;
    }

    public void set360p(Integer _360p) {
        this._360p = _360p;
    }

    public Integer get480p() {
        return _480p;
    }

    public void set480p(Integer _480p) {
        this._480p = _480p;
    }

    public Integer get720p() {
        return _720p;
    }

    public void set720p(Integer _720p) {
        this._720p = _720p;
    }

    public Integer get1080p() {
        return _1080p;
    }

    public void set1080p(Integer _1080p) {
        this._1080p = _1080p;
    }

    public Integer get2048p() {
        return _2048p;
    }

    public void set2048p(Integer _2048p) {
        this._2048p = _2048p;
    }

    public Integer get4096p() {
        return _4096p;
    }

    public void set4096p(Integer _4096p) {
        this._4096p = _4096p;
    }

    public String getSellVideo() {
        return sellVideo;
    }

    public void setSellVideo(String sellVideo) {
        this.sellVideo = sellVideo;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getGeoBlocking() {
        return geoBlocking;
    }

    public void setGeoBlocking(String geoBlocking) {
        this.geoBlocking = geoBlocking;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public Integer getIsMovie() {
        return isMovie;
    }

    public void setIsMovie(Integer isMovie) {
        this.isMovie = isMovie;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMovieRelease() {
        return movieRelease;
    }

    public void setMovieRelease(String movieRelease) {
        this.movieRelease = movieRelease;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Integer getMonetization() {
        return monetization;
    }

    public void setMonetization(Integer monetization) {
        this.monetization = monetization;
    }

    public Integer getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(Integer rentPrice) {
        this.rentPrice = rentPrice;
    }

    public Integer getIsBntShowcase() {
        return isBntShowcase;
    }

    public void setIsBntShowcase(Integer isBntShowcase) {
        this.isBntShowcase = isBntShowcase;
    }

    public Integer getBntShowcaseOrder() {
        return bntShowcaseOrder;
    }

    public void setBntShowcaseOrder(Integer bntShowcaseOrder) {
        this.bntShowcaseOrder = bntShowcaseOrder;
    }

    public String getOrgThumbnail() {
        return orgThumbnail;
    }

    public void setOrgThumbnail(String orgThumbnail) {
        this.orgThumbnail = orgThumbnail;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEditDescription() {
        return editDescription;
    }

    public void setEditDescription(String editDescription) {
        this.editDescription = editDescription;
    }

    /**
     * May return null when the response had no "owner" object. The stored instance itself is
     * returned, so changes made through it show in this record.
     */
    public OwnerModel getOwnerModel() {
        return ownerModel;
    }

    public void setOwnerModel(OwnerModel ownerModel) {
        this.ownerModel = ownerModel;
    }

    /**
     * Returns 0 both for an explicit 0 and for a missing key, because the field is primitive.
     */
    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getIsDisliked() {
        return isDisliked;
    }

    public void setIsDisliked(int isDisliked) {
        this.isDisliked = isDisliked;
    }

    /**
     * Returns null when "is_owner" was missing, so using the result directly as an if condition
     * unboxes it and throws NullPointerException.
     */
    public Boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public Integer getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(Integer isPurchased) {
        this.isPurchased = isPurchased;
    }

    public String getTimeAlpha() {
        return timeAlpha;
    }

    public void setTimeAlpha(String timeAlpha) {
        this.timeAlpha = timeAlpha;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getLikes() {
        return likes;
    }

    /**
     * Replaces only the count; likesPercent, dislikes and dislikesPercent keep their old values.
     */
    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public Integer getDislikes() {
        return dislikes;
    }

    public void setDislikes(Integer dislikes) {
        this.dislikes = dislikes;
    }

    public Integer getLikesPercent() {
        return likesPercent;
    }

    public void setLikesPercent(Integer likesPercent) {
        this.likesPercent = likesPercent;
    }

    public Integer getDislikesPercent() {
        return dislikesPercent;
    }

    public void setDislikesPercent(Integer dislikesPercent) {
        this.dislikesPercent = dislikesPercent;
    }

    public Integer getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(Integer isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * Returns a long, so a caller storing it in an int must narrow it explicitly.
     */
    public long getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(long totalComments) {
        this.totalComments = totalComments;
    }

    /**
     * 0 is returned both when the server sent 0 and when the key was absent.
     */
    public int getEnableComments() {
        return enableComments;
    }

    public void setEnableComments(int enableComments) {
        this.enableComments = enableComments;
    }

    public String getEnableCommentMessage() {
        return enableCommentMessage;
    }

    /**
     * Stores the text as given, null or empty included; nothing ties it to enableComments.
     */
    public void setEnableCommentMessage(String enableCommentMessage) {
        this.enableCommentMessage = enableCommentMessage;
    }
}
