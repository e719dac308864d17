/*
 * Holds one video record as Gson deserializes it from JSON, each field bound to a snake_case key
 * by @SerializedName and marked @Expose so it is still kept when Gson is built to skip unannotated
 * fields. The class declares no constructor, so Gson creates it through the implicit no-argument
 * one and fills the fields by reflection rather than through the setters. The getters and setters
 * only read and overwrite fields, with no conversion or checking. Keys missing from the JSON leave
 * long fields at 0, the boolean at false, and String, Object and nested fields null, so callers
 * must null-check those.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder: one instance parsed from a response can be edited afterwards through the
 * setters, and only that instance changes.
 */
public class LatestVideosModel {

    /**
     * Read as a long; a JSON number with a fraction or beyond the long range makes Gson fail the
     * whole parse rather than round or clip it.
     */
    @SerializedName("id")
    @Expose
    private long id;

    /**
     * Kept as a String, apart from the numeric id above, so whatever text arrives here is stored
     * without numeric parsing.
     */
    @SerializedName("video_id")
    @Expose
    private String videoId;

    @SerializedName("user_id")
    @Expose
    private long userId;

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

    /**
     * These per-site fields are independent Strings; nothing here picks among them or checks that
     * only one is set, so code choosing a playback source must test each for null or emptiness
     * itself.
     */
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

    /**
     * go_live arrives as a String while go_live_complete and is_stream_converted are longs, so a
     * non-numeric string sent for either long field fails the parse.
     */
    @SerializedName("go_live")
    @Expose
    private String goLive;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON token: a string becomes String,
     * any number becomes Double, an object a map, an array a list, and null stays null; check with
     * instanceof before casting.
     */
    @SerializedName("go_live_url")
    @Expose
    private Object goLiveUrl;

    @SerializedName("go_live_complete")
    @Expose
    private long goLiveComplete;

    /**
     * Same Object handling as go_live_url above.
     */
    @SerializedName("go_live_path")
    @Expose
    private Object goLivePath;

    @SerializedName("is_stream_converted")
    @Expose
    private long isStreamConverted;

    /**
     * Stored as a String exactly as received; this class attaches no meaning to it.
     */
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
     * time is a number while time_date, time_alpha and time_ago are Strings; all are kept as
     * received and none is derived from another, so they can disagree once one is changed through
     * a setter.
     */
    @SerializedName("time")
    @Expose
    private long time;

    @SerializedName("time_date")
    @Expose
    private String timeDate;

    @SerializedName("active")
    @Expose
    private long active;

    /**
     * Tags come as one String; any splitting into separate tags is left to callers.
     */
    @SerializedName("tags")
    @Expose
    private String tags;

    /**
     * Duration is kept as text, so sorting or adding durations needs parsing first.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("size")
    @Expose
    private long size;

    @SerializedName("converted")
    @Expose
    private long converted;

    /**
     * category_id is a String although id and user_id are longs; compare it with equals, and keep
     * it in step with category_name, which is stored separately.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * A long, so counts beyond the int range are held without overflow.
     */
    @SerializedName("views")
    @Expose
    private long views;

    @SerializedName("featured")
    @Expose
    private long featured;

    @SerializedName("registered")
    @Expose
    private String registered;

    /**
     * privacy and age_restriction are longs; this class gives no meaning to particular values, so
     * any interpretation lives with callers.
     */
    @SerializedName("privacy")
    @Expose
    private long privacy;

    @SerializedName("age_restriction")
    @Expose
    private long ageRestriction;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("approved")
    @Expose
    private long approved;

    @SerializedName("240p")
    @Expose
    private long _240p;

    @SerializedName("360p")
    @Expose
    private long _360p;

    @SerializedName("480p")
    @Expose
    private long _480p;

    @SerializedName("720p")
    @Expose
    private long _720p;

    @SerializedName("1080p")
    @Expose
    private long _1080p;

    @SerializedName("2048p")
    @Expose
    private long _2048p;

    @SerializedName("4096p")
    @Expose
    private long _4096p;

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
    private long isMovie;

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
    private long monetization;

    /**
     * rent_price is a long, so a price such as 4.99 fails the parse: the reader reads 4.99, its
     * long cast gives 4, and since 4 differs from 4.99 it throws instead of truncating.
     */
    @SerializedName("rent_price")
    @Expose
    private long rentPrice;

    /**
     * is_bnt_showcase and bnt_showcase_order are independent longs; the order is kept as received
     * whatever the flag holds.
     */
    @SerializedName("is_bnt_showcase")
    @Expose
    private long isBntShowcase;

    @SerializedName("bnt_showcase_order")
    @Expose
    private long bntShowcaseOrder;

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

    @SerializedName("markup_description")
    @Expose
    private String markupDescription;

    /**
     * Nested object parsed recursively into OwnerModel; it is null when the key is absent or JSON
     * null, so check it before reading the owner's fields.
     */
    @SerializedName("owner")
    @Expose
    private OwnerModel owner;

    /**
     * is_liked and is_disliked are longs, not booleans, and nothing here keeps them exclusive, so
     * setting one leaves the other unchanged.
     */
    @SerializedName("is_liked")
    @Expose
    private long isLiked;

    @SerializedName("is_disliked")
    @Expose
    private long isDisliked;

    /**
     * Unlike the neighbouring is_ flags this is a boolean, so the JSON must send true or false; a
     * numeric 0 or 1 here fails the parse.
     */
    @SerializedName("is_owner")
    @Expose
    private boolean isOwner;

    @SerializedName("is_purchased")
    @Expose
    private long isPurchased;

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
     * The accessors from here on return and replace fields directly, without copies, defaults or
     * checks.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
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
     * Returns the raw Object Gson produced, e.g. a Double 3.0 for the JSON number 3, not a Long.
     */
    public Object getGoLiveUrl() {
        return goLiveUrl;
    }

    public void setGoLiveUrl(Object goLiveUrl) {
        this.goLiveUrl = goLiveUrl;
    }

    public long getGoLiveComplete() {
        return goLiveComplete;
    }

    public void setGoLiveComplete(long goLiveComplete) {
        this.goLiveComplete = goLiveComplete;
    }

    public Object getGoLivePath() {
        return goLivePath;
    }

    public void setGoLivePath(Object goLivePath) {
        this.goLivePath = goLivePath;
    }

    public long getIsStreamConverted() {
        return isStreamConverted;
    }

    public void setIsStreamConverted(long isStreamConverted) {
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public long getActive() {
        return active;
    }

    public void setActive(long active) {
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getConverted() {
        return converted;
    }

    public void setConverted(long converted) {
        this.converted = converted;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getViews() {
        return views;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public long getFeatured() {
        return featured;
    }

    public void setFeatured(long featured) {
        this.featured = featured;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public long getPrivacy() {
        return privacy;
    }

    public void setPrivacy(long privacy) {
        this.privacy = privacy;
    }

    public long getAgeRestriction() {
        return ageRestriction;
    }

    public void setAgeRestriction(long ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getApproved() {
        return approved;
    }

    public void setApproved(long approved) {
        this.approved = approved;
    }

    /**
     * Accessor names drop the underscore, giving get240p and set240p, while the field keeps it.
     */
    public long get240p() {
        return _240p;
    }

    public void set240p(long _240p) {
        this._240p = _240p;
    }

    public long get360p() {
        return _360p;
    }

    public void set360p(long _360p) {
        this._360p = _360p;
    }

    public long get480p() {
        return _480p;
    }

    public void set480p(long _480p) {
        this._480p = _480p;
    }

    public long get720p() {
        return _720p;
    }

    public void set720p(long _720p) {
        this._720p = _720p;
    }

    public long get1080p() {
        return _1080p;
    }

    public void set1080p(long _1080p) {
        this._1080p = _1080p;
    }

    public long get2048p() {
        return _2048p;
    }

    public void set2048p(long _2048p) {
        this._2048p = _2048p;
    }

    public long get4096p() {
        return _4096p;
    }

    public void set4096p(long _4096p) {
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

    public long getIsMovie() {
        return isMovie;
    }

    public void setIsMovie(long isMovie) {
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

    public long getMonetization() {
        return monetization;
    }

    public void setMonetization(long monetization) {
        this.monetization = monetization;
    }

    public long getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(long rentPrice) {
        this.rentPrice = rentPrice;
    }

    public long getIsBntShowcase() {
        return isBntShowcase;
    }

    public void setIsBntShowcase(long isBntShowcase) {
        this.isBntShowcase = isBntShowcase;
    }

    public long getBntShowcaseOrder() {
        return bntShowcaseOrder;
    }

    public void setBntShowcaseOrder(long bntShowcaseOrder) {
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

    public String getMarkupDescription() {
        return markupDescription;
    }

    public void setMarkupDescription(String markupDescription) {
        this.markupDescription = markupDescription;
    }

    /**
     * Returns the same nested instance held here, so changes made to it are seen by every holder
     * of this video.
     */
    public OwnerModel getOwner() {
        return owner;
    }

    /**
     * Replaces the reference; null is accepted and makes later getOwner calls return null.
     */
    public void setOwner(OwnerModel owner) {
        this.owner = owner;
    }

    public long getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(long isLiked) {
        this.isLiked = isLiked;
    }

    public long getIsDisliked() {
        return isDisliked;
    }

    public void setIsDisliked(long isDisliked) {
        this.isDisliked = isDisliked;
    }

    /**
     * Named isIsOwner because JavaBean boolean getters put the is prefix before the property name
     * isOwner.
     */
    public boolean isIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public long getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(long isPurchased) {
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

    /**
     * Setting the name leaves category_id untouched; update both if code reads both.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
