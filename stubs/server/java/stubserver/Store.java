package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * In-memory state of the stub API server: the tables read from seed.json (each a JSON array of
 * rows), the uploaded files and the password-reset codes. A seed row whose "time" is negative was
 * made that many seconds before the seed was loaded.
 */
class Store {

    final Path dir;
    JsonObject db;
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> lastId = new HashMap<>();
    static final Random RND = new Random();

    Store(Path dir) throws IOException {
        this.dir = dir;
        reset();
    }

    void reset() throws IOException {
        db = JsonParser.parseString(Files.readString(dir.resolve("seed.json"))).getAsJsonObject();
        uploads.clear();
        codes.clear();
        lastId.clear();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonObject o : rows(e.getKey())) {
                if (n(o, "time") < 0) o.addProperty("time", now() + n(o, "time"));
            }
        }
    }

    JsonArray table(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) l.add(e.getAsJsonObject());
        return l;
    }

    /** Rows whose fields equal the given key/value pairs (compared as text). */
    List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            boolean m = true;
            for (int i = 0; i < kv.length; i += 2) m &= s(o, (String) kv[i]).equals(String.valueOf(kv[i + 1]));
            if (m) l.add(o);
        }
        return l;
    }

    JsonObject find(String table, Object... kv) {
        List<JsonObject> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds a row with a new id (never reused) and the current time, plus the given key/value pairs. */
    JsonObject add(String table, Object... kv) {
        long id = lastId.getOrDefault(table, 0L);
        for (JsonObject o : rows(table)) id = Math.max(id, n(o, "id"));
        lastId.put(table, id + 1);
        JsonObject o = with(obj("id", id + 1, "time", now()), kv);
        table(table).add(o);
        return o;
    }

    int remove(String table, Predicate<JsonObject> p) {
        JsonArray a = table(table);
        int c = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                c++;
            }
        }
        return c;
    }

    static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    /** Puts the key/value pairs into o and returns it. */
    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v == null ? "" : v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        return num(s(o, k));
    }

    static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String token(int len) {
        String c = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(c.charAt(RND.nextInt(c.length())));
        return b.toString();
    }

    /** "3 hours ago" for an epoch time in seconds. */
    static String ago(long t) {
        long d = Math.max(0, now() - t);
        long[] s = {1, 60, 3600, 86400, 2592000, 31536000};
        String[] u = {"second", "minute", "hour", "day", "month", "year"};
        int i = s.length - 1;
        while (i > 0 && d < s[i]) i--;
        long c = d / s[i];
        return c + " " + u[i] + (c == 1 ? "" : "s") + " ago";
    }
}
