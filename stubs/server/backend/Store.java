// Stand-in for the app's backend: its bookkeeping, kept in memory (accounts and sessions, coins,
// quotas, VIP state, coupons, orders and bills, works and tasks), and its data files (data/*.json:
// the config, the products and the catalogues the screens list). A new account is not VIP; an order
// stays unpaid, since payment is not rebuilt.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the backend's state in memory maps, with user, bill and work ids drawn from one counter
 * that starts above 10000. Data files are read once per name and cached with "${base}" replaced,
 * and every lookup hands back a deep copy, so callers can edit what they get without touching the
 * cache. Accounts are found through authIndex, keyed "type:union id or name". An order's product
 * takes effect only in pay(), which does nothing for an order already paid. Works are listed per
 * account, newest first, and cut into 1-based pages.
 */
final class Store {

    static final long DAY = 24L * 3600 * 1000;

    final BackendServer server;
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String> authIndex = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Work> works = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> files = new HashMap<>();
    private final File dataDir;
    private long seq = 10000;

    Store(BackendServer server) {
        this.server = server;
        this.dataDir = findDataDir();
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ---- data files ----

    /** A value of data/<file>.json, a fresh copy; "${base}" in the files stands for baseUrl(). */
    JsonElement data(String file, String key) {
        JsonObject o = files.computeIfAbsent(file, f -> {
            try {
                String text = new String(Files.readAllBytes(new File(dataDir, f + ".json").toPath()), StandardCharsets.UTF_8);
                return JsonParser.parseString(text.replace("${base}", server.baseUrl())).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("backend data file " + f + ".json: " + e);
            }
        });
        JsonElement e = o.get(key);
        return e == null ? new JsonArray() : e.deepCopy();
    }

    JsonObject obj(String file, String key) {
        return data(file, key).getAsJsonObject();
    }

    JsonArray arr(String file, String key) {
        return data(file, key).getAsJsonArray();
    }

    int setting(String key) {
        return obj("shop", "settings").get(key).getAsInt();
    }

    /** stubs/server/backend/data, found above the working folder or the folder the classes were built to. */
    private static File findDataDir() {
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException e) {
            // no class folder to start from
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File candidate = new File(d, "stubs/server/backend/data");
                if (candidate.isDirectory()) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("backend data folder stubs/server/backend/data not found");
    }

    // ---- accounts ----

    static final class Account {
        String userId;
        String sid;
        String authType;
        String authName;
        String authPassword;
        String authUnionid;
        String name = "";
        String sex = "0";
        String qq = "";
        String weixin = "";
        String telephone = "";
        String email = "";
        String photo = "";
        boolean firstLogin = true;
        int coins;
        long vipEnd;
        int videoSeconds;
        int images;
        int oilVideoSeconds;
        int oilImages;
        final Map<String, Integer> writeTotal = new HashMap<>();
        final Map<String, Integer> writeToday = new HashMap<>();
        String writeDay = "";
        final List<JsonObject> records = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<String> redeemed = new ArrayList<>();

        boolean isVip() {
            return vipEnd > System.currentTimeMillis();
        }
    }

    /** The signed-in account of a request's base {userid, sid}; an empty sid is taken on the user id alone. */
    Account userOf(JsonObject base) {
        Account a = accounts.get(BackendServer.str(base.get("userid")));
        if (a == null || a.sid == null) {
            return null;
        }
        String sid = BackendServer.str(base.get("sid"));
        return sid.isEmpty() || sid.equals(a.sid) ? a : null;
    }

    /** Signs in by an auth type and name (the union id when there is one), creating the account on first use. */
    Account login(JsonObject p) {
        String type = BackendServer.str(p.get("authtype"));
        String union = BackendServer.str(p.get("authunionid"));
        String name = BackendServer.str(p.get("authname"));
        String key = type + ":" + (union.isEmpty() ? name : union);
        if (type.isEmpty() || (union.isEmpty() && name.isEmpty())) {
            throw new BackendServer.Fail(1002, "登录信息不完整");
        }
        if ("SMS".equals(type) && !name.matches("1\\d{10}")) {
            throw new BackendServer.Fail(1003, "手机号格式不正确");
        }
        Account a = accounts.get(authIndex.get(key));
        if (a == null) {
            a = new Account();
            a.userId = nextId();
            a.authType = type;
            a.authName = name;
            a.authPassword = BackendServer.str(p.get("authpassword"));
            a.authUnionid = union;
            a.coins = setting("newCoins");
            a.videoSeconds = setting("newVideoSeconds");
            a.images = setting("newImages");
            for (String f : new String[]{"name", "sex", "qq", "weixin", "telephone", "email", "photo"}) {
                String v = BackendServer.str(p.get(f));
                if (!v.isEmpty()) {
                    setProfile(a, f, v);
                }
            }
            accounts.put(a.userId, a);
            authIndex.put(key, a.userId);
        } else {
            a.firstLogin = false;
        }
        a.sid = UUID.randomUUID().toString().replace("-", "");
        return a;
    }

    static void setProfile(Account a, String field, String v) {
        switch (field) {
            case "name": a.name = v; break;
            case "sex": a.sex = v; break;
            case "qq": a.qq = v; break;
            case "weixin": a.weixin = v; break;
            case "telephone": a.telephone = v; break;
            case "email": a.email = v; break;
            case "photo": a.photo = v; break;
            default: break;
        }
    }

    /** A consumption record, as the records screen lists them. */
    void record(Account a, String description, String amount) {
        JsonObject r = new JsonObject();
        r.addProperty("bill_id", nextId());
        r.addProperty("type", "2");
        r.addProperty("fee", amount);
        r.addProperty("description", description);
        r.addProperty("time", time(System.currentTimeMillis()));
        r.addProperty("tradeno", "");
        r.addProperty("state", "");
        a.records.add(0, r);
    }

    /** Today's uses for a VIP, all uses for a trial account, of a writing kind (aiWrite, senior, original). */
    int writeUsed(Account a, String kind) {
        String today = time(System.currentTimeMillis()).substring(0, 10);
        if (!today.equals(a.writeDay)) {
            a.writeDay = today;
            a.writeToday.clear();
        }
        return (a.isVip() ? a.writeToday : a.writeTotal).getOrDefault(kind, 0);
    }

    int writeLimit(Account a) {
        return setting(a.isVip() ? "vipWritePerDay" : "trialWrites");
    }

    void countWrite(Account a, String kind) {
        writeUsed(a, kind);
        a.writeToday.merge(kind, 1, Integer::sum);
        a.writeTotal.merge(kind, 1, Integer::sum);
    }

    // ---- products, orders, bills ----

    JsonObject product(String id) {
        for (JsonElement e : arr("shop", "products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String vipProductId() {
        for (JsonElement e : arr("shop", "products")) {
            if (!"7".equals(e.getAsJsonObject().get("productType").getAsString())) {
                return e.getAsJsonObject().get("productId").getAsString();
            }
        }
        throw new IllegalStateException("no membership product");
    }

    static final class Order {
        String outTradeNo;
        String userId;
        String productId;
        String title;
        String type;
        String fee;
        String originPrice;
        String couponCode;
        boolean paid;
        long time;
        String invoiceState = "0";
        String invoiceMsg = "";
        JsonObject invoice = new JsonObject();
    }

    /**
     * An unpaid order for a product. The fee must be the product's price, or that price less one of
     * the account's coupons, which the order then uses.
     */
    Order createOrder(Account a, String productId, String fee) {
        JsonObject product = product(productId);
        if (product == null) {
            throw new BackendServer.Fail(2001, "商品不存在");
        }
        float price = Float.parseFloat(product.get("promotionPrice").getAsString());
        String couponCode = null;
        if (fee != null && !fee.isEmpty() && Math.abs(Float.parseFloat(fee) - price) > 0.001f) {
            for (JsonObject coupon : a.coupons) {
                if (Math.abs(price - Float.parseFloat(coupon.get("price").getAsString()) - Float.parseFloat(fee)) < 0.01f) {
                    couponCode = coupon.get("code").getAsString();
                }
            }
            if (couponCode == null) {
                throw new BackendServer.Fail(2002, "订单金额不正确");
            }
        }
        Order o = new Order();
        o.outTradeNo = "TWD" + System.currentTimeMillis() + nextId();
        o.userId = a.userId;
        o.productId = productId;
        o.title = product.get("title").getAsString();
        o.type = "7".equals(product.get("productType").getAsString()) ? "13" : "12";
        o.fee = couponCode == null ? product.get("promotionPrice").getAsString() : fee;
        o.originPrice = product.get("price").getAsString();
        o.couponCode = couponCode;
        o.time = System.currentTimeMillis();
        orders.put(o.outTradeNo, o);
        return o;
    }

    /** Applies a paid order: membership time and its video time and images, or a refuel bag. */
    void pay(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null || o.paid) {
            return;
        }
        o.paid = true;
        Account a = accounts.get(o.userId);
        JsonObject product = product(o.productId);
        int video = product.get("oilVideoDuration").getAsInt();
        int images = product.get("oil_aiimg_num").getAsInt();
        if ("13".equals(o.type)) {
            a.oilVideoSeconds += video;
            a.oilImages += images;
        } else {
            int months = Integer.parseInt(product.get("quantity").getAsString());
            long from = Math.max(a.vipEnd, System.currentTimeMillis());
            a.vipEnd = from + (months >= 360 ? 100L * 365 : months * 30L) * DAY;
            a.videoSeconds += video;
            a.images += images;
        }
        a.coupons.removeIf(c -> c.get("code").getAsString().equals(o.couponCode));
    }

    JsonObject bill(Order o) {
        JsonObject b = new JsonObject();
        b.addProperty("bill_id", o.outTradeNo);
        b.addProperty("type", o.type);
        b.addProperty("fee", o.fee);
        b.addProperty("description", o.title);
        b.addProperty("time", time(o.time));
        b.addProperty("tradeno", o.outTradeNo);
        b.addProperty("state", o.invoiceState);
        b.addProperty("state_msg", o.invoiceMsg);
        for (Map.Entry<String, JsonElement> e : o.invoice.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return b;
    }

    // ---- works and tasks ----

    /**
     * A server task. kind: "video" (the works list; status 2 generating, 1 done, 0 failed),
     * "subtitle" (status 1 queued, 3 done, 2 failed), "compose" (images, speech and subtitles the
     * device composes), "audio" (speech taken from a video), "trans" (a transcription).
     */
    static final class Work {
        String id;
        String userId;
        String kind;
        String taskName;
        String key = "";
        int status;
        String message = "";
        String result = "";
        String coverUrl = "";
        String text = "";
        int ratio;
        JsonElement fontParam = new JsonObject();
        JsonArray storyboards = new JsonArray();
        String voicePath = "";
        boolean enableSrt = true;
        String picUrl = "";
        String mp3Url = "";
        String srtUrl = "";
        long createTime = System.currentTimeMillis();
    }

    Work newWork(Account a, String kind, String taskName) {
        Work w = new Work();
        w.id = nextId();
        w.userId = a.userId;
        w.kind = kind;
        w.taskName = taskName;
        works.put(w.id, w);
        return w;
    }

    /** The account's works of a kind, newest first. */
    List<Work> works(Account a, String kind) {
        List<Work> list = new ArrayList<>();
        for (Work w : works.values()) {
            if (w.userId.equals(a.userId) && w.kind.equals(kind)) {
                list.add(0, w);
            }
        }
        return list;
    }

    Work work(Account a, String id) {
        Work w = works.get(id);
        if (w == null || !w.userId.equals(a.userId)) {
            throw new BackendServer.Fail(404, "作品不存在");
        }
        return w;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
