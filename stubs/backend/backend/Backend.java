// Stand-in for the app's backend, which can't be had here: its Firebase database entry and its API
// server, on the loopback port of the backend.url setting of pom.xml, serving data.json beside it.
// It encrypts what the app decrypts (AES/CBC, zero padding, hex) with the crypt.iv and crypt.key
// settings, and pages the videos, gathers the categories and counts the views from that data.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Backend {

    public static final String BASE = System.getProperty("backend.url");
    /** The served data; a test may change it, and start() reads it anew. */
    public static JSONObject data;
    private static final Map<String, Integer> views = new HashMap<>();
    private static HttpServer server;

    /** Reads the data file anew and starts serving, unless already serving. */
    public static synchronized void start() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data"))), StandardCharsets.UTF_8));
        views.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(BASE).getPort()), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) {
                    answer(exchange);
                }
            });
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized int views(String videoId) {
        Integer count = views.get(videoId);
        return count == null ? 0 : count;
    }

    private static synchronized void answer(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = form(exchange.getRequestBody());
            String appId = data.getString("app_id");
            Object body;
            if (path.equals("/API_URL_" + appId + ".json")) {
                JSONObject entry = new JSONObject().put("app_id", appId).put("ADS_URL", BASE + "apps/ads/")
                        .put("More_Apps_URL", BASE + "apps/more/").put("URL_API", BASE + "v1/api/");
                body = JSONObject.quote(encrypt(entry.toString()));
            } else if (path.equals("/apps/ads/" + appId)) {
                body = ok(encrypt(data.getJSONObject("ads").toString()));
            } else if (path.equals("/apps/more/" + appId)) {
                JSONArray apps = data.getJSONArray("apps");
                JSONArray result = new JSONArray();
                for (int i = 0; i < apps.length(); i++) {
                    result.put(withBase(apps.getJSONObject(i), "app_logo"));
                }
                body = ok(result);
            } else if (path.equals("/v1/api/video")) {
                body = ok(page(Integer.parseInt(form.get("page"))));
            } else if (path.equals("/v1/api/cat_video")) {
                body = ok(categories());
            } else if (path.equals("/v1/api/video_play") && video(form.get("video_id")) != null) {
                String id = form.get("video_id");
                views.put(id, views(id) + 1);
                body = ok(views(id));
            } else {
                send(exchange, 404, "{\"status\": \"404\", \"message\": \"not found\"}");
                return;
            }
            send(exchange, 200, body.toString());
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    private static JSONObject ok(Object value) throws Exception {
        return new JSONObject().put("status", "200").put("message", "success").put("data", value);
    }

    private static JSONArray page(int page) throws Exception {
        JSONArray videos = data.getJSONArray("videos");
        int size = data.getInt("page_size");
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(page * size, videos.length()); i++) {
            result.put(withBase(videos.getJSONObject(i), "image"));
        }
        return result;
    }

    private static JSONArray categories() throws Exception {
        JSONArray categories = data.getJSONArray("categories");
        JSONArray result = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            JSONArray ids = category.getJSONArray("videos");
            JSONArray videos = new JSONArray();
            for (int j = 0; j < ids.length(); j++) {
                videos.put(withBase(video(ids.getString(j)), "image"));
            }
            result.put(new JSONObject().put("cat_id", category.getString("cat_id"))
                    .put("cat_name", category.getString("cat_name")).put("videos", videos));
        }
        return result;
    }

    private static JSONObject video(String id) throws Exception {
        JSONArray videos = data.getJSONArray("videos");
        for (int i = 0; i < videos.length(); i++) {
            if (videos.getJSONObject(i).getString("id").equals(id)) {
                return videos.getJSONObject(i);
            }
        }
        return null;
    }

    // Images are named in the data file relative to the backend.
    private static JSONObject withBase(JSONObject item, String key) throws Exception {
        return new JSONObject(item.toString()).put(key, BASE + item.getString(key));
    }

    private static String encrypt(String text) throws Exception {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(System.getProperty("crypt.key").getBytes(), "AES"),
                new IvParameterSpec(System.getProperty("crypt.iv").getBytes()));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(Arrays.copyOf(plain, (plain.length + 15) / 16 * 16))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, String> form(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : out.toString("UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String body) {
        try {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception ignored) {
            exchange.close();
        }
    }
}
