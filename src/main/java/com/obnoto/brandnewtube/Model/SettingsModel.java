/*
 * Mirrors a site settings JSON object so that Gson can fill it by reflection, with no logic or
 * checks of its own. Every field carries @SerializedName, which binds it to a snake_case JSON key,
 * and @Expose, which only matters when the Gson instance is built to skip fields without that
 * annotation. Most fields have a plain getter and setter pair, and a setter replaces the value
 * with whatever it is given, null included. Counters, prices and feature switches are held as
 * strings, so callers parse or compare the exact text. List fields start empty, and a few loosely
 * shaped sections are typed Object.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The implicit no-argument constructor lets Gson create instances normally, so the list
 * initializers below run and a list whose key is missing from the JSON stays empty rather than
 * null.
 */
public class SettingsModel {

    /**
     * A key missing from the JSON leaves this null, as with every other String field here, so
     * callers must handle null.
     */
    @SerializedName("theme")
    @Expose
    private String theme;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * Kept as one string exactly as sent; nothing here splits it into separate words.
     */
    @SerializedName("censored_words")
    @Expose
    private String censoredWords;

    public String getCensoredWords() {
        return censoredWords;
    }

    public void setCensoredWords(String censoredWords) {
        this.censoredWords = censoredWords;
    }

    /**
     * Gson matches by key, not by position, so the order of fields and accessors in this class
     * does not affect parsing.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("keyword")
    @Expose
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @SerializedName("email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Typed String, so any scalar the server sends is kept as text: Gson turns JSON true into
     * "true" and 1 into "1", and comparisons must match that exact text.
     */
    @SerializedName("validation")
    @Expose
    private String validation;

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    @SerializedName("recaptcha")
    @Expose
    private String recaptcha;

    public String getRecaptcha() {
        return recaptcha;
    }

    public void setRecaptcha(String recaptcha) {
        this.recaptcha = recaptcha;
    }

    /**
     * Whatever language value the server sends is stored unchanged; nothing here checks it against
     * a known set.
     */
    @SerializedName("language")
    @Expose
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @SerializedName("seo_link")
    @Expose
    private String seoLink;

    public String getSeoLink() {
        return seoLink;
    }

    public void setSeoLink(String seoLink) {
        this.seoLink = seoLink;
    }

    @SerializedName("comment_system")
    @Expose
    private String commentSystem;

    public String getCommentSystem() {
        return commentSystem;
    }

    public void setCommentSystem(String commentSystem) {
        this.commentSystem = commentSystem;
    }

    /**
     * Like the other settings switches, the raw text is returned, and interpreting it is left to
     * callers.
     */
    @SerializedName("delete_account")
    @Expose
    private String deleteAccount;

    public String getDeleteAccount() {
        return deleteAccount;
    }

    public void setDeleteAccount(String deleteAccount) {
        this.deleteAccount = deleteAccount;
    }

    /**
     * Counts arrive as text: a JSON number 42 is read by Gson as "42", so callers need
     * Integer.parseInt, which throws NumberFormatException on null, empty or non-numeric text.
     */
    @SerializedName("total_videos")
    @Expose
    private String totalVideos;

    public String getTotalVideos() {
        return totalVideos;
    }

    public void setTotalVideos(String totalVideos) {
        this.totalVideos = totalVideos;
    }

    @SerializedName("total_views")
    @Expose
    private String totalViews;

    public String getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(String totalViews) {
        this.totalViews = totalViews;
    }

    @SerializedName("total_users")
    @Expose
    private String totalUsers;

    public String getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(String totalUsers) {
        this.totalUsers = totalUsers;
    }

    /**
     * Each total is read independently; nothing here keeps them consistent with each other.
     */
    @SerializedName("total_subs")
    @Expose
    private String totalSubs;

    public String getTotalSubs() {
        return totalSubs;
    }

    public void setTotalSubs(String totalSubs) {
        this.totalSubs = totalSubs;
    }

    @SerializedName("total_comments")
    @Expose
    private String totalComments;

    public String getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(String totalComments) {
        this.totalComments = totalComments;
    }

    @SerializedName("total_likes")
    @Expose
    private String totalLikes;

    public String getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(String totalLikes) {
        this.totalLikes = totalLikes;
    }

    @SerializedName("total_dislikes")
    @Expose
    private String totalDislikes;

    public String getTotalDislikes() {
        return totalDislikes;
    }

    public void setTotalDislikes(String totalDislikes) {
        this.totalDislikes = totalDislikes;
    }

    @SerializedName("total_saved")
    @Expose
    private String totalSaved;

    public String getTotalSaved() {
        return totalSaved;
    }

    public void setTotalSaved(String totalSaved) {
        this.totalSaved = totalSaved;
    }

    /**
     * Upload, import, autoplay and history switches follow the same rule: plain strings to be
     * compared as text.
     */
    @SerializedName("upload_system")
    @Expose
    private String uploadSystem;

    public String getUploadSystem() {
        return uploadSystem;
    }

    public void setUploadSystem(String uploadSystem) {
        this.uploadSystem = uploadSystem;
    }

    @SerializedName("import_system")
    @Expose
    private String importSystem;

    public String getImportSystem() {
        return importSystem;
    }

    public void setImportSystem(String importSystem) {
        this.importSystem = importSystem;
    }

    @SerializedName("autoplay_system")
    @Expose
    private String autoplaySystem;

    public String getAutoplaySystem() {
        return autoplaySystem;
    }

    public void setAutoplaySystem(String autoplaySystem) {
        this.autoplaySystem = autoplaySystem;
    }

    @SerializedName("history_system")
    @Expose
    private String historySystem;

    public String getHistorySystem() {
        return historySystem;
    }

    public void setHistorySystem(String historySystem) {
        this.historySystem = historySystem;
    }

    /**
     * The registration switch is returned raw, with no default applied when the key is missing.
     */
    @SerializedName("user_registration")
    @Expose
    private String userRegistration;

    public String getUserRegistration() {
        return userRegistration;
    }

    public void setUserRegistration(String userRegistration) {
        this.userRegistration = userRegistration;
    }

    @SerializedName("verification_badge")
    @Expose
    private String verificationBadge;

    public String getVerificationBadge() {
        return verificationBadge;
    }

    public void setVerificationBadge(String verificationBadge) {
        this.verificationBadge = verificationBadge;
    }

    /**
     * A numeric setting held as String, so "10" must be parsed before it can be used as a count.
     */
    @SerializedName("comments_default_num")
    @Expose
    private String commentsDefaultNum;

    public String getCommentsDefaultNum() {
        return commentsDefaultNum;
    }

    public void setCommentsDefaultNum(String commentsDefaultNum) {
        this.commentsDefaultNum = commentsDefaultNum;
    }

    /**
     * Each login switch is its own key; no login option depends on another within this class.
     */
    @SerializedName("fb_login")
    @Expose
    private String fbLogin;

    public String getFbLogin() {
        return fbLogin;
    }

    public void setFbLogin(String fbLogin) {
        this.fbLogin = fbLogin;
    }

    @SerializedName("tw_login")
    @Expose
    private String twLogin;

    public String getTwLogin() {
        return twLogin;
    }

    public void setTwLogin(String twLogin) {
        this.twLogin = twLogin;
    }


    @SerializedName("plus_login")
    @Expose
    private String plusLogin;

    public String getPlusLogin() {
        return plusLogin;
    }

    public void setPlusLogin(String plusLogin) {
        this.plusLogin = plusLogin;
    }

    /**
     * Held as text, so a JSON number 9.99 keeps its literal digits as "9.99" instead of passing
     * through floating point.
     */
    @SerializedName("pro_pkg_price")
    @Expose
    private String proPkgPrice;

    public String getProPkgPrice() {
        return proPkgPrice;
    }

    public void setProPkgPrice(String proPkgPrice) {
        this.proPkgPrice = proPkgPrice;
    }

    /**
     * The currency fields for PayPal, checkout, Stripe and general payments are separate keys,
     * each read on its own with no cross-check.
     */
    @SerializedName("payment_currency")
    @Expose
    private String paymentCurrency;

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    @SerializedName("go_pro")
    @Expose
    private String goPro;

    public String getGoPro() {
        return goPro;
    }

    public void setGoPro(String goPro) {
        this.goPro = goPro;
    }

    /**
     * Payment credentials are stored exactly as received and returned by plain getters, like every
     * other string here.
     */
    @SerializedName("paypal_id")
    @Expose
    private String paypalId;

    public String getPaypalId() {
        return paypalId;
    }

    public void setPaypalId(String paypalId) {
        this.paypalId = paypalId;
    }

    @SerializedName("paypal_secret")
    @Expose
    private String paypalSecret;

    public String getPaypalSecret() {
        return paypalSecret;
    }

    public void setPaypalSecret(String paypalSecret) {
        this.paypalSecret = paypalSecret;
    }

    @SerializedName("paypal_mode")
    @Expose
    private String paypalMode;

    public String getPaypalMode() {
        return paypalMode;
    }

    public void setPaypalMode(String paypalMode) {
        this.paypalMode = paypalMode;
    }

    @SerializedName("user_ads")
    @Expose
    private String userAds;

    public String getUserAds() {
        return userAds;
    }

    public void setUserAds(String userAds) {
        this.userAds = userAds;
    }

    /**
     * The upload limit stays text; its unit is not stated in this class, and parsing it is left to
     * callers.
     */
    @SerializedName("max_upload")
    @Expose
    private String maxUpload;

    public String getMaxUpload() {
        return maxUpload;
    }

    public void setMaxUpload(String maxUpload) {
        this.maxUpload = maxUpload;
    }


    /**
     * The push identifier and key are plain strings with no format checks.
     */
    @SerializedName("push_id")
    @Expose
    private String pushId;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    @SerializedName("push_key")
    @Expose
    private String pushKey;

    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    @SerializedName("paypal_currency")
    @Expose
    private String paypalCurrency;

    public String getPaypalCurrency() {
        return paypalCurrency;
    }

    public void setPaypalCurrency(String paypalCurrency) {
        this.paypalCurrency = paypalCurrency;
    }

    @SerializedName("checkout_currency")
    @Expose
    private String checkoutCurrency;

    public String getCheckoutCurrency() {
        return checkoutCurrency;
    }

    public void setCheckoutCurrency(String checkoutCurrency) {
        this.checkoutCurrency = checkoutCurrency;
    }

    @SerializedName("checkout_payment")
    @Expose
    private String checkoutPayment;

    public String getCheckoutPayment() {
        return checkoutPayment;
    }

    public void setCheckoutPayment(String checkoutPayment) {
        this.checkoutPayment = checkoutPayment;
    }

    @SerializedName("checkout_mode")
    @Expose
    private String checkoutMode;

    public String getCheckoutMode() {
        return checkoutMode;
    }

    public void setCheckoutMode(String checkoutMode) {
        this.checkoutMode = checkoutMode;
    }

    @SerializedName("checkout_seller_id")
    @Expose
    private String checkoutSellerId;

    public String getCheckoutSellerId() {
        return checkoutSellerId;
    }

    public void setCheckoutSellerId(String checkoutSellerId) {
        this.checkoutSellerId = checkoutSellerId;
    }

    @SerializedName("checkout_publishable_key")
    @Expose
    private String checkoutPublishableKey;

    public String getCheckoutPublishableKey() {
        return checkoutPublishableKey;
    }

    public void setCheckoutPublishableKey(String checkoutPublishableKey) {
        this.checkoutPublishableKey = checkoutPublishableKey;
    }

    @SerializedName("checkout_private_key")
    @Expose
    private String checkoutPrivateKey;

    public String getCheckoutPrivateKey() {
        return checkoutPrivateKey;
    }

    public void setCheckoutPrivateKey(String checkoutPrivateKey) {
        this.checkoutPrivateKey = checkoutPrivateKey;
    }

    /**
     * The credit card switch is kept as raw text, matching the other payment switches.
     */
    @SerializedName("credit_card")
    @Expose
    private String creditCard;

    public String getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    @SerializedName("stripe_currency")
    @Expose
    private String stripeCurrency;

    public String getStripeCurrency() {
        return stripeCurrency;
    }

    public void setStripeCurrency(String stripeCurrency) {
        this.stripeCurrency = stripeCurrency;
    }

    @SerializedName("stripe_secret")
    @Expose
    private String stripeSecret;

    public String getStripeSecret() {
        return stripeSecret;
    }

    public void setStripeSecret(String stripeSecret) {
        this.stripeSecret = stripeSecret;
    }

    @SerializedName("stripe_id")
    @Expose
    private String stripeId;

    public String getStripeId() {
        return stripeId;
    }

    public void setStripeId(String stripeId) {
        this.stripeId = stripeId;
    }

    /**
     * The bank transfer fields are three separate strings; none is derived from another.
     */
    @SerializedName("bank_payment")
    @Expose
    private String bankPayment;

    public String getBankPayment() {
        return bankPayment;
    }

    public void setBankPayment(String bankPayment) {
        this.bankPayment = bankPayment;
    }

    @SerializedName("bank_transfer_note")
    @Expose
    private String bankTransferNote;

    public String getBankTransferNote() {
        return bankTransferNote;
    }

    public void setBankTransferNote(String bankTransferNote) {
        this.bankTransferNote = bankTransferNote;
    }

    @SerializedName("bank_description")
    @Expose
    private String bankDescription;

    public String getBankDescription() {
        return bankDescription;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    /**
     * URLs are kept exactly as sent, with no trailing-slash handling, so joining paths depends on
     * the server's format.
     */
    @SerializedName("theme_url")
    @Expose
    private String themeUrl;

    public String getThemeUrl() {
        return themeUrl;
    }

    public void setThemeUrl(String themeUrl) {
        this.themeUrl = themeUrl;
    }

    @SerializedName("site_url")
    @Expose
    private String siteUrl;

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * The version is a string, so comparing "1.10" with "1.9" as text gives a different order from
     * numeric comparison.
     */
    @SerializedName("script_version")
    @Expose
    private String scriptVersion;

    public String getScriptVersion() {
        return scriptVersion;
    }

    public void setScriptVersion(String scriptVersion) {
        this.scriptVersion = scriptVersion;
    }

    /**
     * Gson binds a nested JSON object under this key into CurrencySymbolModel; if the server sends
     * a JSON array here, fromJson throws a JsonSyntaxException.
     */
    @SerializedName("currency_symbol_array")
    @Expose
    private CurrencySymbolModel currencySymbolModel;

    public CurrencySymbolModel getCurrencySymbolModel() {
        return currencySymbolModel;
    }

    public void setCurrencySymbolModel(CurrencySymbolModel currencySymbolModel) {
        this.currencySymbolModel = currencySymbolModel;
    }

    /**
     * Starts empty so an absent key yields an empty list; an explicit JSON null still replaces it
     * with null.
     */
    @SerializedName("currency_array")
    @Expose
    private List<String> currencyArray = new ArrayList<>();

    /**
     * Returns the stored list itself, so edits made by a caller change this model's state.
     */
    public List<String> getCurrencyArray() {
        return currencyArray;
    }

    /**
     * Stores the reference given, null included, and drops the earlier list and its initial empty
     * value.
     */
    public void setCurrencyArray(List<String> currencyArray) {
        this.currencyArray = currencyArray;
    }

    /**
     * This subscriber setting is plain text, parsed by callers if they need a number.
     */
    @SerializedName("payed_subscribers")
    @Expose
    private String payedSubscribers;

    public String getPayedSubscribers() {
        return payedSubscribers;
    }

    public void setPayedSubscribers(String payedSubscribers) {
        this.payedSubscribers = payedSubscribers;
    }

    /**
     * Same rules as the currency list: empty when the key is absent, and null when the JSON value
     * is null.
     */
    @SerializedName("continents")
    @Expose
    private List<String> continents = new ArrayList<>();

    public List<String> getContinents() {
        return continents;
    }

    public void setContinents(List<String> continents) {
        this.continents = continents;
    }

    /**
     * Typed Object, so Gson picks the runtime shape from the JSON: a map for an object, a list for
     * an array, or a String, Double or Boolean for scalars.
     */
    @SerializedName("categories")
    @Expose
    private Object categories;


    /**
     * Elements are untyped, so numbers come back as Double: a JSON 3 is read as 3.0, and nested
     * objects are read as maps.
     */
    @SerializedName("sub_categories")
    @Expose
    private List<Object> subCategories = new ArrayList<>();

    public List<Object> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<Object> subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Like categories, this accepts any JSON shape, and callers must check the runtime type before
     * casting.
     */
    @SerializedName("movies_categories")
    @Expose
    private Object moviesCategories;

    /**
     * Long page text is held verbatim; any markup inside is not processed by this class.
     */
    @SerializedName("terms_of_use")
    @Expose
    private String termsOfUse;

    public String getTermsOfUse() {
        return termsOfUse;
    }

    public void setTermsOfUse(String termsOfUse) {
        this.termsOfUse = termsOfUse;
    }

    @SerializedName("privacy_policy")
    @Expose
    private String privacyPolicy;

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }


    /**
     * Stored as text like the policy fields, with null when the key is absent.
     */
    @SerializedName("about")
    @Expose
    private String about;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
