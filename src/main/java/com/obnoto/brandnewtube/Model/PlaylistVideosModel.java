/*
 * Holds one video entry that Gson builds from a JSON object. Gson binds each private field to a
 * snake_case key with @SerializedName and marks it with @Expose, and every field has a plain
 * getter and setter. Gson sets the fields directly through reflection, so the accessors are for
 * the code that reads or edits the entry after parsing and play no part in the parsing. The nested
 * owner object is parsed into a PlaylistOwnerModel. The public isPlaying flag has no key mapping
 * and holds state that the JSON does not carry.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field except isPlaying has a reference type, so a key missing from the JSON or sent as
 * null leaves that field null. Unboxing an Integer or Boolean getter result into int or boolean
 * then throws NullPointerException, so callers must null-check before comparing numbers or flags.
 */
public class PlaylistVideosModel {

    /**
     * The row key is kept as an Integer while video_id and short_id below are Strings, so the two
     * kinds of id cannot be compared or swapped without conversion.
     */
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
     * Typed as Object, so Gson fills it with whatever the JSON holds: null, a String, a Double for
     * any number, a List for an array, or a Map for an object.
     */
    @SerializedName("go_live_url")
    @Expose
    private Object goLiveUrl;
    @SerializedName("go_live_complete")
    @Expose
    private Integer goLiveComplete;
    /**
     * Same loose typing as goLiveUrl: its runtime class depends on the JSON value, so code reading
     * it has to check the type before casting.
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
     * Both forms of the time are stored as received with no parsing: time as a number and
     * time_date as text. Nothing here keeps the two consistent.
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
    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("converted")
    @Expose
    private Integer converted;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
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
    /**
     * Like every Integer field here, a fractional or out-of-range number under this key makes Gson
     * fail the whole parse with a JsonSyntaxException, not only this field.
     */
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
    @SerializedName("markup_description")
    @Expose
    private String markupDescription;

    /**
     * The nested "owner" JSON object is parsed into its own PlaylistOwnerModel. If the key is
     * absent or null, this field is null, so chained calls on the getter need a null check.
     */
    @SerializedName("owner")
    @Expose
    private PlaylistOwnerModel playlistOwnerModel;

    /**
     * is_liked and is_disliked are numbers, not booleans, so checks have to compare against an
     * integer value; they are separate fields, and nothing here stops both from being set at once.
     */
    @SerializedName("is_liked")
    @Expose
    private Integer isLiked;
    @SerializedName("is_disliked")
    @Expose
    private Integer isDisliked;



    @SerializedName("time_ago")
    @Expose
    private String timeAgo;
    @SerializedName("time_alpha")
    @Expose
    private String timeAlpha;


    @SerializedName("playlist_link")
    @Expose
    private String playlistLink;


    /**
     * Not annotated, so no JSON key is declared for it. When Gson is built with
     * excludeFieldsWithoutExposeAnnotation it skips this field and the value stays false after
     * parsing. A default Gson instead reads and writes it under the key isPlaying. Being public,
     * it can be flipped directly without a setter.
     */
    public boolean isPlaying = false;


    /**
     * Like every getter below, returns the stored value unchanged, with no default substituted for
     * null.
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
     * Returns the raw Object that Gson produced, so the caller decides how to interpret a String,
     * number, collection or null.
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
     * The accessor names drop the underscore and begin with the digits, so they map one to one
     * onto the resolution keys, e.g. get240p reads the "240p" value.
     */
    public Integer get240p() {
        return _240p;
    }

    /**
     * Setters store the argument as given, with no range or null check, so passing null clears the
     * value.
     */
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

    public String getMarkupDescription() {
        return markupDescription;
    }

    public void setMarkupDescription(String markupDescription) {
        this.markupDescription = markupDescription;
    }

    public PlaylistOwnerModel getPlaylistOwnerModel() {
        return playlistOwnerModel;
    }

    /**
     * Stores the given reference itself, so later changes made to that owner object are visible
     * through this entry as well.
     */
    public void setPlaylistOwnerModel(PlaylistOwnerModel playlistOwnerModel) {
        this.playlistOwnerModel = playlistOwnerModel;
    }

    public Integer getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Integer isLiked) {
        this.isLiked = isLiked;
    }

    public Integer getIsDisliked() {
        return isDisliked;
    }

    public void setIsDisliked(Integer isDisliked) {
        this.isDisliked = isDisliked;
    }

    /**
     * Declared after the accessors above. Gson matches fields by annotation, not by position, and
     * Java lets methods use fields declared later, so this order has no effect on parsing.
     */
    @SerializedName("is_purchased")
    @Expose
    private Integer isPurchased;

    /**
     * Returns a Boolean, unlike the Integer-typed is_liked and is_purchased flags, so callers test
     * it with Boolean.TRUE.equals or a null check rather than a numeric comparison.
     */
    public Boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * Expects a JSON true or false. This is the only flag here that is typed Boolean, so a server
     * sending 0 or 1 under this key would not match it the way the Integer flags do.
     */
    @SerializedName("is_owner")
    @Expose
    private Boolean isOwner;

    public Integer getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(Integer isPurchased) {
        this.isPurchased = isPurchased;
    }

    /**
     * time_alpha and time_ago are returned exactly as the server formatted them. Nothing in this
     * class computes or refreshes them from the time field.
     */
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

    /**
     * The category name is stored beside category_id and sub_category with no link between them.
     * Updating one through its setter leaves the others unchanged.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the playlist_link string as received, which may be null when the key was not in the
     * JSON.
     */
    public String getPlaylistLink() {
        return playlistLink;
    }

    public void setPlaylistLink(String playlistLink) {
        this.playlistLink = playlistLink;
    }
}
