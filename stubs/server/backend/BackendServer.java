// Stand-in for the app's own backend (the server behind /api/api.php, /tuiwen/tts/api, /tools/api,
// /chat/api and the uploads), which can't be had here. It runs in-process on this machine on a free
// port: new BackendServer(0).start(), then point rxhttp.RxHttp.baseUrl (system property twd.baseUrl)
// at baseUrl(). Bookkeeping (accounts, coins, quotas, orders, works …) is done for real in memory;
// where the real server runs a model or a renderer, a plain stand-in answers in the same shape with
// results computed from the request (Writer for text, Media for files made with ffmpeg).
// It also answers the cloud text-moderation call (POST /v3/{project_id}/moderation/text) that
// api/TextChecker makes through the moderation SDK, when the SDK's regions file points there.
package backend;

import com.bl.twd.utils.Base64DES;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Logger LOG = Logger.getLogger("backend");

    /** One request's handling: a JSON reply, or a List of events for a stream. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> handlers = new HashMap<>();
    final Store store;
    final Media media;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        media = new Media(this);
        store = new Store(this);
        UserApi.register(this);
        TtsApi.register(this);
        StreamApi.register(this);
    }

    public BackendServer start() {
        http.start();
        LOG.info("backend stand-in at " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        media.close();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /**
     * Test-only: makes the account VIP by paying an order for the first membership product, as the
     * payment notice would. The server has no HTTP endpoint or setting for this.
     */
    public void grantVip(String userId) {
        synchronized (store) {
            payOrder(store.createOrder(store.accounts.get(userId), store.vipProductId(), null).outTradeNo);
        }
    }

    /** Test-only: marks an order paid and applies its product, as the payment notice would. */
    public void payOrder(String outTradeNo) {
        synchronized (store) {
            store.pay(outTradeNo);
        }
    }

    /** Starts it on the given port (default: a free one) until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.baseUrl());
    }

    void on(String families, String codes, Handler h) {
        for (String f : families.split(",")) {
            for (String c : codes.split(",")) {
                handlers.put(f + ":" + c, h);
            }
        }
    }

    void background(Runnable task) {
        pool.execute(task);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/oss/") || path.startsWith("/files/") || path.startsWith("/media/")) {
                media.serve(ex, path);
                return;
            }
            String family;
            String query;
            if (path.matches("/v3/[^/]+/moderation/text")) {
                send(ex, 200, "application/json; charset=utf-8", moderate(JsonParser.parseString(
                        new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/api/api.php")) {
                family = "api";
                query = ex.getRequestURI().getRawQuery();
            } else if (path.startsWith("/tuiwen/tts/api/")) {
                family = "tts";
                query = path.substring("/tuiwen/tts/api/".length());
            } else if (path.startsWith("/tools/api/")) {
                family = "tools";
                query = path.substring("/tools/api/".length());
            } else if (path.startsWith("/chat/api/")) {
                family = "chat";
                query = path.substring("/chat/api/".length());
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> q = parseQuery(query);
            String c = q.getOrDefault("c", "");
            Object out;
            try {
                Req r = new Req(this, family, c, q, decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), c));
                Handler h = handlers.get(family + ":" + c);
                if (h == null) {
                    throw new Fail(404, "未知的接口：" + family + " c=" + c);
                }
                synchronized (store) {
                    r.user = store.userOf(r.base());
                    out = h.handle(r);
                }
            } catch (RuntimeException e) {
                Fail f = e instanceof Fail ? (Fail) e : new Fail(500, "服务器错误：" + e);
                if (!(e instanceof Fail)) {
                    LOG.warning(path + " failed: " + e);
                }
                out = "chat".equals(family) ? List.of(f.reply(family)) : f.reply(family);
            }
            if (out instanceof List) {
                stream(ex, (List<?>) out);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            LOG.warning("request failed: " + e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Text moderation: "block" with the listed sensitive words the text holds, else "pass". */
    private String moderate(JsonObject body) {
        String text = body.getAsJsonObject("data").get("text").getAsString();
        com.google.gson.JsonArray segments = new com.google.gson.JsonArray();
        synchronized (store) {
            for (JsonElement word : store.arr("words", "sensitive")) {
                if (text.contains(word.getAsString())) {
                    JsonObject seg = new JsonObject();
                    seg.add("segment", word);
                    segments.add(seg);
                }
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("suggestion", "block");
        detail.add("segments", segments);
        JsonObject result = new JsonObject();
        result.addProperty("suggestion", segments.size() > 0 ? "block" : "pass");
        result.add("details", new com.google.gson.JsonArray());
        if (segments.size() > 0) {
            result.getAsJsonArray("details").add(detail);
        }
        JsonObject out = new JsonObject();
        out.addProperty("request_id", Long.toHexString(System.nanoTime()));
        out.add("result", result);
        return GSON.toJson(out);
    }

    /** The body is {cmd, base, param}: plain JSON as NetworkRequest posts it, or Base64DES.encrypt2(json, c). */
    private static JsonObject decode(String body, String c) {
        String text = body.trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        if (!text.startsWith("{")) {
            text = Base64DES.decrypt2(text, c);
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(400, "请求格式错误");
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    /** Server-sent events, one per item, written as they would come from a model. */
    private static void stream(HttpExchange ex, List<?> events) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            int id = 0;
            for (Object event : events) {
                os.write(("id: " + (++id) + "\ndata: " + GSON.toJson((JsonElement) event) + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A success reply, readable by every parser the app has: status "0"/descinfo for the user API,
     * code 200/message for the others, plus the given fields (pairs of name and value).
     */
    static JsonObject ok(Object... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("descinfo", "成功");
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            o.add((String) fields[i], json(fields[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** A refused request; the family decides the envelope (status/descinfo, code/message or an event). */
    static class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        static Fail login() {
            return new Fail(401, "用户id不存在");
        }

        JsonObject reply(String family) {
            JsonObject o = new JsonObject();
            if ("api".equals(family)) {
                o.addProperty("status", String.valueOf(code));
                o.addProperty("descinfo", getMessage());
            }
            o.addProperty("code", code);
            o.addProperty("message", getMessage());
            o.add("data", data == null ? new JsonObject() : data);
            return o;
        }
    }

    /** One decoded request: its path family, c code, query, and body {cmd, base, param}. */
    static final class Req {
        final BackendServer server;
        final String family;
        final String c;
        final Map<String, String> query;
        final JsonObject body;
        Store.Account user;

        Req(BackendServer server, String family, String c, Map<String, String> query, JsonObject body) {
            this.server = server;
            this.family = family;
            this.c = c;
            this.query = query;
            this.body = body;
        }

        JsonObject base() {
            JsonElement b = body.get("base");
            return b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        }

        /** param as an object; a param sent as JSON text is parsed, anything else gives {}. */
        JsonObject p() {
            JsonElement e = body.get("param");
            if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) {
                e = JsonParser.parseString(e.getAsString());
            }
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String s(String key) {
            return str(p().get(key));
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Store.Account user() {
            if (user == null) {
                throw Fail.login();
            }
            return user;
        }
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
