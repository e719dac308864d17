package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Store.*;

/** The endpoints of the stub API server: each reads the request fields and answers from the Store. */
class Api {

    private static final Set<String> OPEN = Set.of("login", "signup", "forgot_password", "reset_password", "countries");
    private final Store store;
    private Map<String, String> in;
    private Map<String, StubServer.Part> files;
    private String base, agent;
    private JsonObject me, session;

    Api(Store store) {
        this.store = store;
    }

    JsonObject call(String name, StubServer.Req r) {
        in = r.p;
        files = r.files;
        base = r.base;
        agent = r.agent;
        session = store.find("sessions", "session_id", p("s"));
        me = session == null ? null : store.find("users", "id", s(session, "user_id"));
        if (me == null && !OPEN.contains(name)) return err("Invalid or expired session: please sign in again");
        if (session != null) session.addProperty("time", now());
        String type = p("type");
        switch (name) {
            case "login": return login();
            case "signup": return signup();
            case "forgot_password": return forgotPassword();
            case "reset_password": return resetPassword();
            case "logout":
                store.remove("sessions", x -> x == session);
                return ok("message", "You are signed out");
            case "delete_account":
                if (!s(me, "password").equals(p("current_password"))) return err("Wrong password");
                deleteUser(s(me, "id"));
                return ok("message", "Your account was deleted");
            case "change_password": return changePassword();
            case "update_user_data": return updateUser();
            case "manage_sessions": return sessions(type);
            case "get_settings": return settings();
            case "countries": return ok("countries", store.table("countries"));
            case "home": return home();
            case "search": {
                String q = p("keyword").trim().toLowerCase();
                return ok("data", videos(page(vids(v -> s(v, "title").toLowerCase().contains(q)))));
            }
            case "latest_videos": return ok("data", videos(page(vids(v -> true))));
            case "top_videos": return ok("data", videos(page(top(p("filter_type")))));
            case "live_videos": return ok("data", videos(page(vids(v -> !s(v, "go_live").isEmpty()))));
            case "explosive_videos":
            case "category_videos": {
                String c = in.containsKey("category_id") ? p("category_id") : "659";
                return ok("data", videos(page(vids(v -> s(v, "category_id").equals(c)))));
            }
            case "rhodium_channels": return ok("data", obj("rhodium_channels", rhodium(page(channels()))));
            case "notifications": return notifications();
            case "upload_video": return upload();
            case "video_detail": return videoDetail();
            case "like_dislike_video": {
                JsonObject v = vid(p("video_id"));
                if (v == null) return err("Video not found");
                return reacted("video", s(v, "id"), p("action"));
            }
            case "comments": {
                JsonObject v = vid(p("video_id"));
                if (v == null) return err("Video not found");
                List<JsonObject> l = filter(store.where("comments", "video_id", s(v, "id")), c -> n(c, "parent") == 0);
                l.sort(desc("time"));
                JsonArray a = new JsonArray();
                for (JsonObject c : page(l)) a.add(comment(c));
                return ok("data", a);
            }
            case "add_comment": return addComment();
            case "like_dislike_comment":
                if (store.find("comments", "id", p("id")) == null) return err("Comment not found");
                return reacted("comment", p("id"), p("like_type"));
            case "comment_replies": return replies(type);
            case "live_chat": return liveChat();
            // This stub never charges anyone: every payment request gets this same fixed error,
            // whatever fields are sent.
            case "payment": return err("Payment declined: this server takes no payments");
            case "channel_info": {
                JsonObject u = user(p("channel_id"));
                return u == null ? err("Channel not found") : ok("data", userJson(u));
            }
            case "subscribe": return subscribe();
            case "channel_videos": return ok("data", videos(page(vids(v -> s(v, "user_id").equals(p("channel_id"))))));
            case "subscriptions": return subscriptions();
            case "block": return block(type);
            case "activities": return activities(type);
            case "playlists": {
                JsonArray a = new JsonArray();
                for (JsonObject l : store.where("playlists", "user_id", p("channel_id"))) {
                    if (n(l, "privacy") == 1 || s(l, "user_id").equals(myId())) a.add(playlist(l));
                }
                return ok("my_all_playlists", a);
            }
            case "playlist_detail": return playlistDetail();
            case "create_playlist": {
                if (p("name").trim().isEmpty()) return err("Please enter a playlist name");
                JsonObject l = store.add("playlists", "list_id", token(12), "user_id", n(me, "id"), "name", p("name").trim(),
                        "description", p("desc"), "privacy", num(p("pr")));
                return ok("message", "Playlist created", "data", playlist(l));
            }
            case "edit_playlist": {
                JsonObject l = store.find("playlists", "list_id", p("list_id"), "user_id", myId());
                if (l == null) return err("Playlist not found");
                if (p("name").trim().isEmpty()) return err("Please enter a playlist name");
                put(l, "name", p("name").trim());
                put(l, "description", p("desc"));
                put(l, "privacy", num(p("pr")));
                return ok("message", "Playlist updated");
            }
            case "delete_playlist": return deletePlaylist();
            case "add_to_playlist": return addToPlaylist();
            case "watch_later": return watchLater(type);
            case "history": return ok("data", wrap(store.where("history", "user_id", myId()), "video_id"));
            case "delete_history": {
                String id = p("id");
                int c = store.remove("history", h -> s(h, "user_id").equals(myId())
                        && (id.isEmpty() || id.equals("0") || s(h, "id").equals(id)));
                return ok("message", c + " video(s) removed from your watch history");
            }
            case "liked_videos":
                return ok("data", wrap(store.where("reactions", "kind", "video", "user_id", myId(), "type", "up"), "target"));
            case "articles": {
                List<JsonObject> l = in.containsKey("user_id") ? store.where("articles", "user_id", p("user_id")) : store.rows("articles");
                l.sort(desc("time"));
                JsonArray a = new JsonArray();
                for (JsonObject x : page(l)) a.add(article(x));
                return ok("data", a);
            }
            case "like_dislike_article":
                if (store.find("articles", "id", p("post_id")) == null) return err("Article not found");
                return reacted("article", p("post_id"), type);
            case "withdrawal_request": {
                double amount;
                try {
                    amount = Double.parseDouble(p("amount").trim());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) return err("Please enter an amount");
                if (!p("email").contains("@")) return err("Please enter your PayPal e-mail");
                store.add("withdrawals", "user_id", n(me, "id"), "amount", p("amount").trim(), "email", p("email").trim());
                return ok("message", "Your withdrawal request was sent");
            }
            case "verification_request": {
                if (p("name").trim().isEmpty() || p("message").trim().isEmpty()) return err("Please enter your name and a message");
                store.add("verifications", "user_id", n(me, "id"), "name", p("name").trim(), "message", p("message").trim());
                return ok("message", "Your verification request was sent");
            }
            default:
                return obj("api_status", "404", "errors", obj("error_text", "No such endpoint: " + name));
        }
    }

    // ---- request and answer helpers

    private String p(String k) {
        String v = in.get(k);
        return v == null ? "" : v;
    }

    private String myId() {
        return s(me, "id");
    }

    private static JsonObject ok(Object... kv) {
        return with(obj("api_status", "200"), kv);
    }

    private static JsonObject err(String text) {
        return obj("api_status", "400", "errors", obj("error_text", text), "message", text);
    }

    private <T> List<T> page(List<T> l) {
        int off = (int) Math.min(l.size(), Math.max(0, num(p("offset"))));
        long lim = num(p("limit")) > 0 ? num(p("limit")) : 50;
        return l.subList(off, (int) Math.min(l.size(), off + lim));
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> f) {
        l.removeIf(f.negate());
        return l;
    }

    /** Descending by a numeric field, newest id first on ties. */
    private static Comparator<JsonObject> desc(String k) {
        return Comparator.comparingLong((JsonObject o) -> -n(o, k)).thenComparingLong(o -> -n(o, "id"));
    }

    private String url(String v) {
        return v.startsWith("/") ? base + v : v;
    }

    /** The picture in field k, or a generated one named after the field and the row id. */
    private String pic(JsonObject o, String k) {
        return url(s(o, k).isEmpty() ? "/media/gen/" + k + s(o, "id") + ".png" : s(o, k));
    }

    /** Keeps an uploaded file for /media/up/ and returns its path. */
    private String keep(StubServer.Part f) {
        String name = token(6) + "_" + f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        store.uploads.put(name, f.data);
        return "/media/up/" + name;
    }

    // ---- users and sessions

    JsonObject userByName(String x) {
        for (JsonObject u : store.rows("users")) {
            if (!x.trim().isEmpty() && (s(u, "username").equalsIgnoreCase(x.trim()) || s(u, "email").equalsIgnoreCase(x.trim()))) return u;
        }
        return null;
    }

    private JsonObject user(String id) {
        return store.find("users", "id", id);
    }

    private JsonObject userJson(JsonObject u) {
        String id = s(u, "id"), g = s(u, "gender");
        JsonObject o = obj("id", n(u, "id"));
        for (String k : new String[]{"username", "first_name", "last_name", "email", "about", "facebook", "twitter", "google", "instagram", "gender"}) {
            put(o, k, s(u, k));
        }
        String name = (s(u, "first_name") + " " + s(u, "last_name")).trim();
        JsonArray fav = new JsonArray();
        for (String c : s(u, "fav_category").split(",")) if (!c.trim().isEmpty()) fav.add(c.trim());
        List<JsonObject> mine = vids(v -> s(v, "user_id").equals(id));
        mine.sort(desc("views"));
        return with(o, "name", name.isEmpty() ? s(u, "username") : name, "avatar", pic(u, "avatar"),
                "cover", pic(u, "cover"), "gender_text", g.isEmpty() ? "" : g.substring(0, 1).toUpperCase() + g.substring(1),
                "age", n(u, "age"), "fav_category", fav, "total_subscribers", store.where("subs", "channel_id", id).size(),
                "am_i_subscribed", store.find("subs", "user_id", myId(), "channel_id", id) == null ? 0 : 1,
                "is_blocked", store.find("blocks", "user_id", myId(), "blocked_id", id) == null ? 0 : 1,
                "two_factor", n(u, "two_factor"), "verified", n(u, "verified"),
                "popular_poster", mine.isEmpty() ? pic(u, "cover") : pic(mine.get(0), "thumbnail"));
    }

    private JsonObject owner(JsonObject u) {
        return obj("id", n(u, "id"), "username", s(u, "username"), "avatar", pic(u, "avatar"),
                "total_subs", store.where("subs", "channel_id", s(u, "id")).size());
    }

    private JsonObject login() {
        JsonObject u = userByName(p("username"));
        if (u == null || !s(u, "password").equals(p("password"))) return err("Wrong username or password");
        return ok("message", "Welcome back, " + s(u, "username"), "data", signIn(u));
    }

    private JsonObject signup() {
        String name = p("username").trim(), email = p("email").trim(), pw = p("password");
        if (name.isEmpty() || email.isEmpty() || pw.isEmpty()) return err("Please enter a username, an e-mail and a password");
        if (!pw.equals(p("confirm_password"))) return err("The passwords don't match");
        if (userByName(name) != null) return err("This username is already taken");
        if (userByName(email) != null) return err("This e-mail is already in use");
        String g = p("gender").trim().toLowerCase();
        JsonObject u = store.add("users", "username", name, "email", email, "password", pw, "first_name", "", "last_name", "",
                "gender", g.isEmpty() ? "" : g.startsWith("f") ? "female" : "male", "age", num(p("age")), "two_factor", 0);
        return ok("message", "Welcome, " + name, "data", signIn(u));
    }

    /** Opens a new session for the user and answers the user with user_id and session_id. */
    private JsonObject signIn(JsonObject u) {
        String browser = agent.replaceAll("[/ ].*$", ""), platform = p("platform") + p("mobile_platform");
        platform = !platform.isEmpty() ? platform : agent.toLowerCase().contains("android") ? "Android" : "Unknown";
        JsonObject sess = store.add("sessions", "session_id", token(32), "user_id", n(u, "id"), "platform", platform,
                "browser", browser.isEmpty() || browser.equals("null") ? "Unknown" : browser);
        me = u;
        return with(userJson(u), "user_id", n(u, "id"), "session_id", s(sess, "session_id"));
    }

    private JsonObject forgotPassword() {
        JsonObject u = userByName(p("username"));
        if (u == null) return err("No account has this username or e-mail");
        String id = s(u, "id");
        if (in.containsKey("code")) {
            return p("code").equals(store.codes.get(id)) ? ok("message", "The code is right") : err("Wrong code");
        }
        String code = String.format("%04d", RND.nextInt(10000));
        store.codes.put(id, code);
        // No e-mail is sent in this stub, even though the answer below says one was. The
        // four-digit code is only printed to standard output, so a tester has to read it from the
        // server log before calling this endpoint again with code, or calling reset_password.
        System.out.println("[stub-server] password reset code for " + s(u, "username") + " <" + s(u, "email") + ">: " + code);
        return ok("message", "A reset code was sent to " + s(u, "email"));
    }

    private JsonObject resetPassword() {
        JsonObject u = userByName(p("username"));
        if (u == null) return err("No account has this username or e-mail");
        if (!p("code").equals(store.codes.get(s(u, "id")))) return err("Wrong code");
        if (p("new_password").isEmpty()) return err("Please enter a new password");
        put(u, "password", p("new_password"));
        store.codes.remove(s(u, "id"));
        return ok("message", "Your password was changed");
    }

    private JsonObject changePassword() {
        if (!s(me, "password").equals(p("current_password"))) return err("The current password is wrong");
        if (p("new_password").isEmpty()) return err("Please enter a new password");
        if (!p("new_password").equals(p("confirm_new_password"))) return err("The new passwords don't match");
        put(me, "password", p("new_password"));
        return ok("message", "Your password was changed");
    }

    private void deleteUser(String id) {
        store.remove("users", u -> s(u, "id").equals(id));
        for (Map.Entry<String, JsonElement> e : store.db.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            store.remove(e.getKey(), r -> s(r, "user_id").equals(id) || s(r, "channel_id").equals(id)
                    || s(r, "blocked_id").equals(id) || s(r, "notifier_id").equals(id));
        }
    }

    private JsonObject updateUser() {
        switch (p("settings_type")) {
            case "general":
                for (String k : new String[]{"username", "email"}) {
                    JsonObject o = userByName(p(k));
                    if (o != null && o != me) return err("This " + k + " is already in use");
                }
                for (String k : new String[]{"username", "email", "first_name", "last_name", "about", "facebook", "google", "twitter", "instagram", "fav_category"}) {
                    if (in.containsKey(k) && !(p(k).trim().isEmpty() && (k.equals("username") || k.equals("email")))) put(me, k, p(k).trim());
                }
                String g = p("gender").trim().toLowerCase();
                if (!g.isEmpty()) put(me, "gender", g.startsWith("f") ? "female" : "male");
                if (in.containsKey("age")) put(me, "age", num(p("age")));
                return ok("message", "Your profile was updated");
            case "avatar":
                if (files.get("avatar") == null && files.get("cover") == null) return err("Please select an image");
                for (String k : new String[]{"avatar", "cover"}) if (files.get(k) != null) put(me, k, keep(files.get(k)));
                return ok("message", "Your pictures were updated");
            case "two_factor":
                put(me, "two_factor", num(p("two_factor")) != 0 ? 1 : 0);
                return ok("message", "Two-factor authentication is " + (n(me, "two_factor") == 1 ? "on" : "off"));
            default:
                return err("Unknown settings_type");
        }
    }

    private JsonObject sessions(String type) {
        if (type.equals("delete")) {
            int c = store.remove("sessions", x -> s(x, "id").equals(p("id")) && s(x, "user_id").equals(myId()));
            return c == 0 ? err("Session not found") : ok("message", "The session was ended");
        }
        List<JsonObject> l = store.where("sessions", "user_id", myId());
        l.sort(desc("time").reversed()); // oldest first: the app reverses it to show the newest first
        JsonArray a = new JsonArray();
        for (JsonObject x : l) {
            a.add(obj("id", n(x, "id"), "session_id", s(x, "session_id"), "platform", s(x, "platform"),
                    "browser", s(x, "browser"), "time", ago(n(x, "time"))));
        }
        return ok("data", a);
    }

    private JsonObject settings() {
        JsonObject o = store.db.getAsJsonObject("site_settings").deepCopy();
        long views = 0;
        for (JsonObject v : store.rows("videos")) views += n(v, "views");
        return ok("data", obj("site_settings", with(o, "total_videos", "" + store.table("videos").size(), "total_views", "" + views,
                "total_users", "" + store.table("users").size(), "total_subs", "" + store.table("subs").size(),
                "total_comments", "" + store.table("comments").size())));
    }

    private JsonObject block(String type) {
        if (type.equals("block")) {
            String id = p("block_id");
            if (user(id) == null) return err("User not found");
            int c = store.remove("blocks", b -> s(b, "user_id").equals(myId()) && s(b, "blocked_id").equals(id));
            if (c == 0) store.add("blocks", "user_id", n(me, "id"), "blocked_id", num(id));
            return ok("code", c == 0 ? 1 : 0, "message", c == 0 ? "User blocked" : "User unblocked");
        }
        JsonArray a = new JsonArray();
        for (JsonObject b : store.where("blocks", "user_id", myId())) {
            JsonObject u = user(s(b, "blocked_id"));
            if (u != null) a.add(obj("id", n(u, "id"), "avatar", pic(u, "avatar"), "username", s(u, "username"),
                    "first_name", s(u, "first_name"), "last_name", s(u, "last_name")));
        }
        return ok("users", a);
    }

    private JsonObject subscribe() {
        JsonObject ch = user(p("channel_id"));
        if (ch == null) return err("Channel not found");
        int c = store.remove("subs", x -> s(x, "user_id").equals(myId()) && s(x, "channel_id").equals(s(ch, "id")));
        if (c == 0) {
            store.add("subs", "user_id", n(me, "id"), "channel_id", n(ch, "id"));
            note(s(ch, "id"), "subscribed", "subscribed to your channel", 0);
        }
        return ok("code", c == 0 ? 1 : 0, "message", c == 0 ? "Subscribed" : "Unsubscribed");
    }

    private JsonObject subscriptions() {
        JsonArray a = new JsonArray();
        if (p("type").equals("1")) {
            for (JsonObject x : store.where("subs", "user_id", myId())) {
                JsonObject u = user(s(x, "channel_id"));
                if (u != null) a.add(with(owner(u), "first_name", s(u, "first_name"), "last_name", s(u, "last_name")));
            }
            return ok("data", a);
        }
        return ok("data", videos(page(vids(v -> store.find("subs", "user_id", myId(), "channel_id", s(v, "user_id")) != null))));
    }

    private void note(String to, String type, String text, long video) {
        if (!to.equals(myId())) store.add("notifications", "user_id", num(to), "notifier_id", n(me, "id"), "type", type, "text", text, "video_id", video);
    }

    private JsonObject notifications() {
        List<JsonObject> l = store.where("notifications", "user_id", myId());
        l.sort(desc("time"));
        JsonArray a = new JsonArray();
        for (JsonObject x : page(l)) {
            JsonObject o = obj("id", n(x, "id"), "type", s(x, "type"), "text", s(x, "text"), "time_text", ago(n(x, "time")),
                    "notifier", userJson(user(s(x, "notifier_id"))));
            JsonObject v = vid(s(x, "video_id"));
            if (v != null) o.add("video", video(v));
            a.add(o);
        }
        return ok("data", a);
    }

    // ---- videos

    private JsonObject vid(String x) {
        JsonObject v = x.isEmpty() ? null : store.find("videos", "video_id", x);
        return v != null ? v : store.find("videos", "id", x);
    }

    /** Videos matching f, newest first. */
    private List<JsonObject> vids(Predicate<JsonObject> f) {
        List<JsonObject> l = filter(store.rows("videos"), f);
        l.sort(desc("time"));
        return l;
    }

    private List<JsonObject> top(String filter) {
        long w = Map.of("today", 86400L, "this_week", 604800L, "this_month", 2592000L, "this_year", 31536000L).getOrDefault(filter, 0L);
        List<JsonObject> l = vids(v -> w == 0 || n(v, "time") >= now() - w);
        l.sort(desc("views"));
        return l;
    }

    private JsonArray videos(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject v : l) a.add(video(v));
        return a;
    }

    private JsonObject video(JsonObject v) {
        String id = s(v, "id");
        JsonObject o = obj("id", n(v, "id"), "user_id", n(v, "user_id"));
        for (String k : new String[]{"video_id", "short_id", "title", "description", "youtube", "source", "go_live", "duration", "category_id", "tags"}) {
            put(o, k, s(v, k));
        }
        JsonObject u = user(s(v, "user_id")), cat = store.find("categories", "id", s(v, "category_id"));
        return with(o, "edit_description", s(v, "description"), "thumbnail", pic(v, "thumbnail"),
                "video_location", url(s(v, "video_location")), "category_name", s(cat, "name"),
                "time", n(v, "time"), "views", n(v, "views"), "featured", n(v, "featured"), "privacy", n(v, "privacy"),
                "owner", u == null ? obj("id", 0, "username", "", "avatar", "", "total_subs", 0) : owner(u),
                "likes", count("video", id, "up"), "dislikes", count("video", id, "down"),
                "is_liked", mine("video", id, "up"), "is_disliked", mine("video", id, "down"),
                "is_owner", s(v, "user_id").equals(myId()),
                "time_alpha", ago(n(v, "time")), "time_ago", ago(n(v, "time")));
    }

    private JsonObject videoDetail() {
        JsonObject v = vid(p("video_id"));
        if (v == null) return err("Video not found");
        String id = s(v, "id");
        put(v, "views", n(v, "views") + 1);
        store.remove("history", h -> s(h, "user_id").equals(myId()) && s(h, "video_id").equals(id));
        store.add("history", "user_id", n(me, "id"), "video_id", n(v, "id"));
        boolean on = !v.has("enable_comments") || n(v, "enable_comments") == 1;
        List<JsonObject> sug = vids(x -> x != v);
        sug.sort(Comparator.comparing((JsonObject x) -> !s(x, "category_id").equals(s(v, "category_id"))).thenComparing(desc("views")));
        return ok("data", with(video(v), "is_subscribed", store.find("subs", "user_id", myId(), "channel_id", s(v, "user_id")) == null ? 0 : 1,
                "total_comments", store.where("comments", "video_id", id).size(), "enable_comments", on ? 1 : 0,
                "enable_comment_message", on ? "" : "Comments are turned off for this video",
                "suggested_videos", videos(sug.subList(0, Math.min(10, sug.size())))));
    }

    private JsonObject upload() {
        StubServer.Part f = files.get("video");
        if (f == null || f.data.length == 0) return err("Please select a video");
        String path = keep(f), title = (p("filename").isEmpty() ? f.name : p("filename")).replaceAll("\\.[^.]*$", "");
        JsonObject cat = store.rows("categories").get(0);
        JsonObject v = store.add("videos", "video_id", token(15), "short_id", token(6), "user_id", n(me, "id"), "title", title,
                "description", "", "source", "uploaded", "youtube", "", "go_live", "", "video_location", path,
                "duration", duration(f.data), "category_id", s(cat, "id"), "views", 0, "privacy", 0);
        return ok("message", "Your video was uploaded", "file_path", url(path), "file_name", path.substring(10), "uploaded_id", s(v, "id"));
    }

    /** mm:ss from the MP4 movie header (mvhd), or 00:00 when there is none. */
    private static String duration(byte[] b) {
        String all = new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
        int i = all.indexOf("mvhd");
        if (i < 0 || i + 36 > b.length) return "00:00";
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b);
        boolean v1 = b[i + 4] == 1;
        long scale = bb.getInt(i + (v1 ? 24 : 16)) & 0xffffffffL, d = v1 ? bb.getLong(i + 28) : bb.getInt(i + 20) & 0xffffffffL;
        long sec = scale == 0 ? 0 : d / scale;
        return String.format("%02d:%02d", sec / 60, sec % 60);
    }

    private JsonObject home() {
        List<JsonObject> top = top("all_time");
        return ok("data", obj("categories", store.table("categories"),
                "bntshowcase", videos(vids(v -> n(v, "is_bnt_showcase") == 1)),
                "featured", videos(vids(v -> n(v, "featured") == 1)),
                "live", videos(vids(v -> !s(v, "go_live").isEmpty())),
                "latest", videos(vids(v -> true).subList(0, Math.min(10, store.table("videos").size()))),
                "top", videos(top.subList(0, Math.min(10, top.size()))),
                "explosive_topics", videos(vids(v -> s(v, "category_id").equals("659"))),
                "rhodium_channels", rhodium(channels().subList(0, Math.min(10, store.table("users").size())))));
    }

    /** Users by subscribers, then by the views of their videos. */
    private List<JsonObject> channels() {
        List<JsonObject> l = store.rows("users");
        for (JsonObject u : l) {
            long views = 0;
            for (JsonObject v : store.where("videos", "user_id", s(u, "id"))) views += n(v, "views");
            put(u, "_views", views);
            put(u, "_subs", store.where("subs", "channel_id", s(u, "id")).size());
        }
        l.sort(Comparator.comparingLong((JsonObject o) -> -n(o, "_subs")).thenComparingLong(o -> -n(o, "_views")));
        return l;
    }

    private JsonArray rhodium(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject u : l) {
            a.add(obj("id", n(u, "id"), "channel_name", s(u, "username"), "VIEWS", n(u, "_views"), "SUB", n(u, "_subs"),
                    "channel_about", userJson(u)));
        }
        return a;
    }

    /** Rows that point at a video (by the numeric id in key), newest first, as {id, video}. */
    private JsonArray wrap(List<JsonObject> rows, String key) {
        rows.removeIf(r -> vid(s(r, key)) == null);
        rows.sort(desc("time"));
        JsonArray a = new JsonArray();
        for (JsonObject r : page(rows)) a.add(obj("id", n(r, "id"), "video", video(vid(s(r, key)))));
        return a;
    }

    private JsonObject watchLater(String type) {
        if (!type.equals("add")) return ok("data", wrap(store.where("watch_later", "user_id", myId()), "video_id"));
        JsonObject v = vid(p("video_id"));
        if (v == null) return err("Video not found");
        int c = store.remove("watch_later", w -> s(w, "user_id").equals(myId()) && s(w, "video_id").equals(s(v, "id")));
        if (c == 0) store.add("watch_later", "user_id", n(me, "id"), "video_id", n(v, "id"));
        return ok("message", c == 0 ? "Added to watch later" : "Removed from watch later");
    }

    // ---- likes, comments, live chat

    private long count(String kind, String target, String type) {
        return store.where("reactions", "kind", kind, "target", target, "type", type).size();
    }

    private int mine(String kind, String target, String type) {
        return me != null && store.find("reactions", "kind", kind, "target", target, "type", type, "user_id", myId()) != null ? 1 : 0;
    }

    /** Toggles the viewer's up/down (like/dislike) on a target: the same again removes it. */
    private JsonObject reacted(String kind, String target, String action) {
        String type = action.equals("down") || action.equals("dislike") ? "down" : "up";
        JsonObject old = store.find("reactions", "kind", kind, "target", target, "user_id", myId());
        store.remove("reactions", r -> r == old);
        if (old == null || !s(old, "type").equals(type)) store.add("reactions", "kind", kind, "target", target, "user_id", n(me, "id"), "type", type);
        return ok("message", mine(kind, target, type) == 1 ? "Added" : "Removed", "likes", count(kind, target, "up"),
                "dislikes", count(kind, target, "down"), "is_liked", mine(kind, target, "up"), "is_disliked", mine(kind, target, "down"));
    }

    private JsonObject comment(JsonObject c) {
        String id = s(c, "id");
        JsonArray reps = new JsonArray();
        for (JsonObject r : store.where("comments", "parent", id)) reps.add(reply(r));
        return obj("id", n(c, "id"), "video_id", n(c, "video_id"), "text", s(c, "text"), "time", ago(n(c, "time")),
                "likes", count("comment", id, "up"), "dislikes", count("comment", id, "down"),
                "is_liked", mine("comment", id, "up"), "is_disliked", mine("comment", id, "down"),
                "comment_user_data", userJson(user(s(c, "user_id"))), "replies", reps);
    }

    private JsonObject reply(JsonObject r) {
        String id = s(r, "id");
        return obj("id", n(r, "id"), "user_id", n(r, "user_id"), "comment_id", n(r, "parent"), "video_id", n(r, "video_id"),
                "post_id", 0, "text", s(r, "text"), "time", s(r, "time"), "text_time", ago(n(r, "time")),
                "is_reply_owner", s(r, "user_id").equals(myId()), "reply_user_data", userJson(user(s(r, "user_id"))),
                "is_liked_reply", mine("comment", id, "up"), "is_disliked_reply", mine("comment", id, "down"),
                "reply_likes", count("comment", id, "up"), "reply_dislikes", count("comment", id, "down"));
    }

    private JsonObject addComment() {
        JsonObject v = vid(p("video_id"));
        if (v == null) return err("Video not found");
        if (p("text").trim().isEmpty()) return err("Please enter a comment");
        JsonObject c = store.add("comments", "video_id", n(v, "id"), "user_id", n(me, "id"), "text", p("text").trim(), "parent", 0);
        note(s(v, "user_id"), "commented", "commented on your video: " + p("text").trim(), n(v, "id"));
        return ok("message", "Comment added", "data", comment(c));
    }

    private JsonObject replies(String type) {
        JsonObject c = store.find("comments", "id", p("comment_id"));
        if (c == null) return err("Comment not found");
        if (type.equals("reply")) {
            if (p("text").trim().isEmpty()) return err("Please enter a reply");
            store.add("comments", "video_id", n(c, "video_id"), "user_id", n(me, "id"), "text", p("text").trim(), "parent", n(c, "id"));
            return ok("message", "Reply added");
        }
        JsonArray a = new JsonArray();
        for (JsonObject r : store.where("comments", "parent", s(c, "id"))) a.add(reply(r));
        return ok("data", a);
    }

    private JsonObject liveChat() {
        JsonObject v = vid(p("video_id"));
        if (v == null) v = vid(p("group_name"));
        if (v == null) return err("Video not found");
        if (p("function").equals("send")) {
            if (p("message").trim().isEmpty()) return err("Please enter a message");
            store.add("chats", "video_id", n(v, "id"), "user_id", n(me, "id"), "message", p("message").trim());
            return ok("message", "Message sent");
        }
        JsonArray a = new JsonArray();
        for (JsonObject c : store.where("chats", "video_id", s(v, "id"))) {
            JsonObject u = user(s(c, "user_id"));
            if (n(c, "id") > num(p("last_chat_id")) && u != null) {
                a.add(obj("id", n(c, "id"), "image", pic(u, "avatar"), "name", s(u, "username"), "message", s(c, "message")));
            }
        }
        return ok("data", obj("chat", a));
    }

    // ---- activities, playlists, articles

    private JsonObject activities(String type) {
        if (type.equals("create") || type.equals("edit")) {
            JsonObject a = type.equals("create") ? store.add("activities", "user_id", n(me, "id"), "text", "", "image", "")
                    : store.find("activities", "id", p("id"), "user_id", myId());
            if (a == null) return err("Activity not found");
            put(a, "text", p("text").trim());
            if (files.get("image") != null) put(a, "image", keep(files.get("image")));
            return ok("message", "Your activity was saved", "data", activity(a));
        }
        if (type.equals("delete")) {
            int c = store.remove("activities", a -> s(a, "id").equals(p("id")) && s(a, "user_id").equals(myId()));
            return c == 0 ? err("Activity not found") : ok("message", "Your activity was deleted");
        }
        List<JsonObject> l = store.where("activities", "user_id", p("profile_id"));
        l.sort(desc("time"));
        JsonArray a = new JsonArray();
        for (JsonObject x : page(l)) a.add(activity(x));
        return ok("data", a);
    }

    private JsonObject activity(JsonObject a) {
        String id = s(a, "id");
        return obj("id", n(a, "id"), "text", s(a, "text"), "image", s(a, "image").isEmpty() ? "" : url(s(a, "image")),
                "time_text", ago(n(a, "time")), "likes", count("activity", id, "up"), "dislikes", count("activity", id, "down"),
                "comments_count", 0);
    }

    private JsonObject playlist(JsonObject l) {
        List<JsonObject> v = store.where("playlist_videos", "list_id", s(l, "list_id"));
        JsonObject first = v.isEmpty() ? null : vid(s(v.get(0), "video_id"));
        return obj("list_id", s(l, "list_id"), "name", s(l, "name"), "description", s(l, "description"),
                "privacy", n(l, "privacy"), "count", v.size(),
                "thumbnail", first == null ? pic(l, "list") : pic(first, "thumbnail"));
    }

    private JsonObject playlistDetail() {
        JsonObject l = store.find("playlists", "list_id", p("list_id"));
        if (l == null || n(l, "privacy") != 1 && !s(l, "user_id").equals(myId())) return err("This playlist does not exist or is private");
        JsonArray a = new JsonArray();
        for (JsonObject x : store.where("playlist_videos", "list_id", s(l, "list_id"))) {
            JsonObject v = vid(s(x, "video_id"));
            if (v != null) a.add(obj("list_id", s(l, "list_id"), "video_id", s(v, "video_id"), "video", video(v)));
        }
        return ok("data", a);
    }

    private JsonObject deletePlaylist() {
        JsonObject l = store.find("playlists", "list_id", p("list_id"), "user_id", myId());
        if (l == null) return err("Playlist not found");
        if (!p("video_id").isEmpty()) {
            JsonObject v = vid(p("video_id"));
            int c = v == null ? 0 : store.remove("playlist_videos", x -> s(x, "list_id").equals(s(l, "list_id")) && s(x, "video_id").equals(s(v, "id")));
            return c == 0 ? err("This video is not in the playlist") : ok("message", "Video removed from " + s(l, "name"));
        }
        store.remove("playlists", x -> x == l);
        store.remove("playlist_videos", x -> s(x, "list_id").equals(s(l, "list_id")));
        return ok("message", "Playlist deleted");
    }

    private JsonObject addToPlaylist() {
        JsonObject l = store.find("playlists", "list_id", p("list_uid"), "user_id", myId()), v = vid(p("video_id"));
        JsonObject e = l == null ? err("Playlist not found") : v == null ? err("Video not found")
                : store.find("playlist_videos", "list_id", s(l, "list_id"), "video_id", s(v, "id")) != null
                ? err("This video is already in " + s(l, "name")) : null;
        if (e != null) return with(e, "status", "400");
        store.add("playlist_videos", "list_id", s(l, "list_id"), "video_id", n(v, "id"));
        return ok("status", "200", "message", "Added to " + s(l, "name"));
    }

    private JsonObject article(JsonObject x) {
        String id = s(x, "id");
        JsonObject u = user(s(x, "user_id"));
        return obj("id", n(x, "id"), "title", s(x, "title"), "description", s(x, "description"),
                "image", pic(x, "image"), "text_time", ago(n(x, "time")), "category", s(x, "category"),
                "likes", count("article", id, "up"), "dislikes", count("article", id, "down"),
                "liked", mine("article", id, "up"), "disliked", mine("article", id, "down"), "comments_count", 0,
                "user_data", u == null ? obj() : userJson(u));
    }
}
