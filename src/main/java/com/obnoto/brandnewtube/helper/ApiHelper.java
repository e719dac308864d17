package com.obnoto.brandnewtube.helper;

/**
 * Addresses of the app's API. Every call carries the session id "s" and "user_id". Constants that
 * the callers extend with an id end in an open query parameter.
 */
public class ApiHelper {

    /**
     * The one setting that says where the API server is: the stub server (stubs/server) on this
     * machine, on port 8765 unless the "api.port" system property names another.
     */
    public static final String BASE_URL = "http://127.0.0.1:" + System.getProperty("api.port", "8765") + "/api/";

    public static final String LOGIN = BASE_URL + "login";
    public static final String SIGNUP = BASE_URL + "signup";
    public static final String FORGOT_PASSWORD = BASE_URL + "forgot_password";
    public static final String RESET_PASSWORD = BASE_URL + "reset_password";
    public static final String LOGOUT = BASE_URL + "logout";
    public static final String DELETE_ACCOUNT = BASE_URL + "delete_account";
    public static final String CHANGE_PASSWORD = BASE_URL + "change_password";
    public static final String UPDATE_USER_DATA = BASE_URL + "update_user_data";
    public static final String MANAGE_SESSION = BASE_URL + "manage_sessions";
    public static final String GET_SETTINGS = BASE_URL + "get_settings";

    public static final String HOME_API = BASE_URL + "home";
    public static final String SEARCH_API = BASE_URL + "search?keyword=";
    public static final String GET_LATEST_VIDEOS = BASE_URL + "latest_videos";
    public static final String GET_TOP_VIDEOS = BASE_URL + "top_videos";
    public static final String GET_LIVE_VIDEOS = BASE_URL + "live_videos";
    public static final String GET_EXPLOSIVE_VIDEOS = BASE_URL + "explosive_videos";
    public static final String GET_CATEGORIES_BY_VIDEO = BASE_URL + "category_videos?category_id=";
    public static final String GET_RHODIUM_CHANNELS = BASE_URL + "rhodium_channels";
    public static final String GET_COUNTRIES = BASE_URL + "countries";
    public static final String GET_NOTIFICATIONS = BASE_URL + "notifications";
    public static final String UPLOAD_VIDEO = BASE_URL + "upload_video";

    public static final String GET_VIDEO_DETAIL = BASE_URL + "video_detail?video_id=";
    public static final String LIKE_DISLIKE_VIDEO = BASE_URL + "like_dislike_video";
    public static final String GET_COMMENTS = BASE_URL + "comments?video_id=";
    public static final String ADD_COMMENT_VIDEO = BASE_URL + "add_comment";
    public static final String LIKE_DISLIKE_COMMENT = BASE_URL + "like_dislike_comment";
    public static final String GET_COMMENTS_REPLY = BASE_URL + "comment_replies";
    public static final String GET_LIVE_CHATS = BASE_URL + "live_chat";
    public static final String MAKE_PAYMENT = BASE_URL + "payment";

    public static final String GET_CHANNEL_INFO = BASE_URL + "channel_info?channel_id=";
    public static final String SUBSCRIBE_CHANNEL = BASE_URL + "subscribe?channel_id=";
    public static final String GET_VIDEO_FROM_CHANNEL = BASE_URL + "channel_videos?channel_id=";
    public static final String GET_SUBSCRIPTION = BASE_URL + "subscriptions?type=";
    public static final String GET_BLOCKED_USERS = BASE_URL + "block";
    public static final String GET_ACTIVITIES = BASE_URL + "activities";

    public static final String GET_PLAYLISTS = BASE_URL + "playlists?channel_id=";
    public static final String GET_PLAYLIST_DETAIL = BASE_URL + "playlist_detail?list_id=";
    public static final String CREATE_PLAYLIST = BASE_URL + "create_playlist";
    public static final String EDIT_PLAYLIST = BASE_URL + "edit_playlist";
    public static final String DELETE_PLAYLIST = BASE_URL + "delete_playlist";
    public static final String ADD_PLAYLIST = BASE_URL + "add_to_playlist";
    public static final String ADD_WATCH_LATER = BASE_URL + "watch_later";
    public static final String GET_WATCH_LATER = BASE_URL + "watch_later";
    public static final String GET_HISTORY = BASE_URL + "history";
    public static final String DELETE_HISTORY = BASE_URL + "delete_history";
    public static final String GET_LIKED_VIDEOS = BASE_URL + "liked_videos";

    public static final String GET_ARTICLES = BASE_URL + "articles";
    public static final String LIKE_DISLIKE_ARTICLES = BASE_URL + "like_dislike_article";

    public static final String WITHDRAWAL_REQUEST = BASE_URL + "withdrawal_request";
    public static final String VERIFICATION_REQUEST = BASE_URL + "verification_request";
}
