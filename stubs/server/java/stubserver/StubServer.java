/*
 * Stand-in for the app's JSON API server (ApiHelper.BASE_URL, http://127.0.0.1:8765/api/).
 * Keeps all state in memory, seeded from stubs/server/seed.json; serves the seed's media from
 * stubs/server/media, uploaded files, and generated PNG pictures under /media/gen/<name>.png.
 * Start: java -cp <gson jar>:<classes> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {

    /** One request's fields (query, form, multipart or JSON body) and its file parts. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        String base, agent;
    }

    static class Part {
        final String name;
        final byte[] data;

        Part(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Api api;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store(findDir());
        api = new Api(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed and drops every change, upload and reset code. */
    public void reset() throws IOException {
        synchronized (store) {
            store.reset();
        }
    }

    /** Sets one of the site settings that get_settings answers, until the next reset. */
    public void siteSetting(String key, String value) {
        synchronized (store) {
            store.db.getAsJsonObject("site_settings").addProperty(key, value);
        }
    }

    /** The last password-reset code made for this user (name or e-mail), as printed in the log. */
    public String lastResetCode(String usernameOrEmail) {
        synchronized (store) {
            JsonObject u = api.userByName(usernameOrEmail);
            return u == null ? null : store.codes.get(Store.s(u, "id"));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", 8765));
        System.out.println("Stub API server listening on http://127.0.0.1:" + s.port() + "/api/");
    }

    /** The folder of seed.json: the working folder, stubs/server below it, or one of their parents. */
    private static Path findDir() throws IOException {
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            for (Path c : new Path[]{d, d.resolve("stubs/server")}) {
                if (Files.exists(c.resolve("seed.json"))) return c;
            }
        }
        throw new IOException("seed.json not found");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
                return;
            }
            String out;
            try {
                Req r = parse(ex);
                synchronized (store) {
                    out = api.call(path.startsWith("/api/") ? path.replaceAll("^/api/|/+$", "") : "", r).toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
                out = Store.obj("api_status", "500", "errors", Store.obj("error_text", String.valueOf(e))).toString();
            }
            send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        r.agent = String.valueOf(ex.getRequestHeaders().getFirst("User-Agent"));
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (ct.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    r.p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            form(text, r.p);
        }
        return r;
    }

    /** Decodes a=b&c=d leniently: a value that is not valid %-encoding is kept as it came. */
    private static void form(String s, Map<String, String> m) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher nm = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (fm.find()) r.files.put(nm.group(1), new Part(fm.group(1), bytes));
            else r.p.put(nm.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** Serves seed media, uploads (up/...) and generated pictures (gen/...), with byte ranges. */
    private void media(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (store) {
            b = name.startsWith("up/") ? store.uploads.get(name.substring(3)) : null;
        }
        if (name.startsWith("gen/")) {
            b = picture(name);
        } else if (b == null && !name.contains("..") && Files.isRegularFile(store.dir.resolve("media").resolve(name))) {
            b = Files.readAllBytes(store.dir.resolve("media").resolve(name));
        }
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (m.find() && !m.group(1).isEmpty() && Long.parseLong(m.group(1)) < b.length) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? b.length - 1 : (int) Math.min(b.length - 1, Long.parseLong(m.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
            byte[] slice = new byte[to - from + 1];
            System.arraycopy(b, from, slice, 0, slice.length);
            send(ex, 206, type, slice);
        } else {
            send(ex, 200, type, b);
        }
    }

    /** A 320x180 picture whose colours follow the name, so each video/user looks different. */
    private static byte[] picture(String name) throws IOException {
        int h = name.hashCode();
        BufferedImage im = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.getHSBColor((h & 255) / 255f, 0.5f, 0.75f));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.getHSBColor(((h >> 8) & 255) / 255f, 0.35f, 0.95f));
        g.fillOval(110 + (h >> 16 & 63) - 32, 40, 100, 100);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            if (!head) o.write(b);
        }
    }
}
