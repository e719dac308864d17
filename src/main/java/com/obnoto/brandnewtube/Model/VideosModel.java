/*
 * Holds one video record as decoded from JSON by Gson, with each private field bound to a JSON key
 * through its SerializedName annotation and exposed through a plain getter and setter pair. Gson
 * reads and writes the fields directly rather than calling the accessors, so the annotation value,
 * not the Java name, decides which key fills a field. Keys missing from the input leave a field at
 * its Java default: 0 for numbers, false for the boolean and null for strings and the nested
 * owner. No method checks or converts a value, and no call order is needed between them.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no explicit constructor, so Java supplies a no-argument one and every field starts at its
 * default until a parser or a setter fills it. Two fields with the same SerializedName value make
 * Gson reject the class when it builds its adapter, so a key added here must be new to this class.
 */
public class VideosModel {

    /**
     * Expose only affects Gson instances built with excludeFieldsWithoutExposeAnnotation, and
     * every field here carries it, so in that mode every field is both read and written. A numeric
     * JSON value, or a string that parses as a whole number, fills this long; a fraction or
     * non-numeric text makes parsing fail.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * Kept as a String beside the numeric id, so the two identifiers follow separate type rules: a
     * JSON number given here is read as its text, for example 42 becomes "42".
     */
    @SerializedName("video_id")
    @Expose
    private String videoId;
    /**
     * Same long rules as id; a record without this key reads back as 0, which is indistinguishable
     * from an explicit 0.
     */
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
    /**
     * Each String field from here on is stored exactly as received, with no trimming or URL
     * checks, and stays null when its key is absent or JSON null.
     */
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
    @SerializedName("go_live_url")
    @Expose
    private String goLiveUrl;
    /**
     * Numeric counterpart among the go_live fields; unlike goLive and goLiveUrl it cannot hold
     * null, so absence and 0 look the same.
     */
    @SerializedName("go_live_complete")
    @Expose
    private long goLiveComplete;
    @SerializedName("go_live_path")
    @Expose
    private String goLivePath;
    @SerializedName("is_stream_converted")
    @Expose
    private long isStreamConverted;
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
     * Holds the numeric time while timeDate below keeps a separate text form; nothing in this
     * class derives one from the other, so setting one leaves the other unchanged.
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
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Uses long so values above the int limit of 2147483647 still parse, for example 3000000000
     * fits here but would overflow an int field.
     */
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("converted")
    @Expose
    private long converted;
    /**
     * Stored as a String although the other ids are long, so code comparing it with a numeric id
     * must convert first.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("views")
    @Expose
    private long views;
    @SerializedName("featured")
    @Expose
    private long featured;
    @SerializedName("registered")
    @Expose
    private String registered;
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
    /**
     * Java identifiers cannot start with a digit, so the leading underscore makes the field name
     * legal while the annotation keeps the JSON key as "240p"; the six fields after it follow the
     * same pattern.
     */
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
    /**
     * The only int among the numeric fields, so a JSON value beyond the int range fails to parse
     * here even though the same number would fit in the long fields.
     */
    @SerializedName("sell_video")
    @Expose
    private int sellVideo;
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
    @SerializedName("rent_price")
    @Expose
    private long rentPrice;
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
     * Filled as a nested object from the "owner" key using OwnerModel's own mappings; an absent or
     * null owner leaves this null, so callers reaching into it must check first.
     */
    @SerializedName("owner")
    @Expose
    private OwnerModel owner;
    /**
     * Kept as a long rather than a boolean, so a JSON number parses but a JSON true or false makes
     * Gson fail on this key; isDisliked and isPurchased below follow the same rule.
     */
    @SerializedName("is_liked")
    @Expose
    private long isLiked;
    @SerializedName("is_disliked")
    @Expose
    private long isDisliked;
    /**
     * The only boolean field; Gson fills it from JSON true or false or from a string read with
     * Boolean.parseBoolean, while a JSON number such as 1 fails to parse.
     */
    @SerializedName("is_owner")
    @Expose
    private boolean isOwner;
    @SerializedName("is_purchased")
    @Expose
    private long isPurchased;
    /**
     * Text kept as given; it is not computed from time or timeDate inside this class.
     */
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
     * Every getter returns the stored value directly and every setter overwrites it with no
     * checks, so a setter accepts null or any number and the getter returns it back unchanged.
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

    public String getGoLiveUrl() {
        return goLiveUrl;
    }

    public void setGoLiveUrl(String goLiveUrl) {
        this.goLiveUrl = goLiveUrl;
    }

    public long getGoLiveComplete() {
        return goLiveComplete;
    }

    public void setGoLiveComplete(long goLiveComplete) {
        this.goLiveComplete = goLiveComplete;
    }

    public String getGoLivePath() {
        return goLivePath;
    }

    public void setGoLivePath(String goLivePath) {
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
     * The accessor names drop the field's underscore, so get240p reads _240p; renaming either side
     * does not change the JSON key.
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

    /**
     * Returns int to match the field; widening to long would need the field, getter and setter
     * changed together.
     */
    public int getSellVideo() {
        return sellVideo;
    }

    public void setSellVideo(int sellVideo) {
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
     * Returns the same OwnerModel reference stored in the field, so changes made through it are
     * seen by every holder of this record.
     */
    public OwnerModel getOwner() {
        return owner;
    }

    /**
     * Replaces the reference without copying; passing null clears the owner.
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
     * Named isIsOwner because the field already starts with "is"; Gson ignores accessors, so this
     * name has no effect on the JSON key.
     */
    public boolean isIsOwner() {
        return isOwner;
    }

    /**
     * Stores the flag as given; the field reads as false until a parser or this setter sets it.
     */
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
     * Last accessor pair; like the others it only stores the reference, so a new mapped field
     * needs its own field, annotation and accessors added to this class.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


}
