// Stand-in for the app's backend: the user API, /api/api.php?c=….
// Accounts (SMS-code login, profile, bind phone, log out, delete), the config, coins and quotas,
// products, orders, bills and invoices, coupons, feedback, and the catalogues from data/*.json.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Order;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.ok;

final class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PROFILE = {"name", "sex", "qq", "weixin", "telephone", "email", "photo"};

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- accounts ----
        s.on("api", "1065", r -> {
            String phone = r.s("telephone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1003, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            BackendServer.LOG.info("SMS to " + phone + ": login code " + code);
            return ok("code", code);
        });
        s.on("api", "1096", r -> {
            Account a = st.login(r.p());
            JsonObject o = profile(a);
            o.addProperty("userid", a.userId);
            o.addProperty("sid", a.sid);
            o.addProperty("isFirstLogin", a.firstLogin);
            o.addProperty("descinfo", "登录成功");
            return o;
        });
        s.on("api", "1144", r -> {
            throw new Fail(4001, "一键登录不可用，请使用验证码登录");
        });
        s.on("api", "1198", r -> ok("access_token", UUID.randomUUID().toString()));
        s.on("api", "1104", r -> {
            Account a = r.user();
            for (String f : PROFILE) {
                if (r.p().has(f)) {
                    Store.setProfile(a, f, r.s(f));
                }
            }
            return profile(a);
        });
        s.on("api", "1105", r -> {
            JsonObject user = new JsonObject();
            user.addProperty("status", "0");
            JsonArray users = new JsonArray();
            users.add(user);
            return ok("users", users);
        });
        s.on("api", "1066", r -> {
            Account a = r.user();
            String phone = r.s("authname");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1003, "手机号格式不正确");
            }
            a.telephone = phone;
            return ok("telephone", phone, "descinfo", "绑定成功");
        });
        s.on("api", "1185", r -> {
            r.user().sid = null;
            return ok("descinfo", "已退出登录");
        });
        s.on("api", "1037", r -> {
            Account a = r.user();
            if (!a.authName.equals(r.s("authname")) || !a.authUnionid.equals(r.s("authunionid"))) {
                throw new Fail(1004, "账号信息不匹配");
            }
            st.accounts.remove(a.userId);
            st.authIndex.values().remove(a.userId);
            return ok("descinfo", "账号已注销");
        });

        // ---- config, coins, quotas ----
        s.on("api", "1106", r -> {
            JsonObject o = ok();
            for (Map.Entry<String, JsonElement> e : st.obj("config", "config").entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            return o;
        });
        s.on("api", "1042", r -> {
            Account a = r.user();
            String limit = String.valueOf(st.writeLimit(a));
            return ok("coins", String.valueOf(a.coins), "vipendtime", a.isVip() ? Store.time(a.vipEnd) : "",
                    "vipStatus", a.isVip() ? "1" : "-1",
                    "aiWriteLimit", limit, "aiWriteNum", String.valueOf(st.writeUsed(a, "aiWrite")),
                    "seniorLimit", limit, "seniorNum", String.valueOf(st.writeUsed(a, "senior")),
                    "originalLimit", limit, "originalNum", String.valueOf(st.writeUsed(a, "original")));
        });
        s.on("api", "1043", r -> {
            Account a = r.user();
            int n = Math.max(1, r.i("consumecoins", 1));
            if (a.coins < n) {
                throw new Fail(3001, "免费次数已用完");
            }
            a.coins -= n;
            st.record(a, r.s("descinfo").isEmpty() ? "扣除金币" : r.s("descinfo"), "-" + n);
            return ok("coins", String.valueOf(a.coins));
        });
        s.on("api", "1031", r -> {
            throw new Fail(403, "不支持的操作");
        });
        s.on("api", "1180", r -> {
            Account a = r.user();
            JsonObject q = new JsonObject();
            q.addProperty("able_remain_video_duration", String.valueOf(a.videoSeconds + a.oilVideoSeconds));
            q.addProperty("remain_aiimg_num", String.valueOf(a.images + a.oilImages));
            q.addProperty("remain_oil_video_duration", String.valueOf(a.oilVideoSeconds));
            q.addProperty("remain_oil_aiimg_num", String.valueOf(a.oilImages));
            return ok("data", q);
        });
        s.on("api", "1182", r -> {
            Account a = r.user();
            return ok("data", listData(Store.page(a.records, r.i("page", 1), r.i("pageSize", 20))));
        });

        // ---- products, orders, bills, coupons ----
        s.on("api", "1041", r -> ok("product", st.arr("shop", "products")));
        s.on("api", "1127", r -> {
            Order o = st.createOrder(r.user(), r.s("productName"), r.s("fee"));
            return ok("out_trade_no", o.outTradeNo);
        });
        s.on("api", "1175", r -> {
            Order o = st.createOrder(r.user(), r.s("productName"), r.s("fee"));
            String payInfo = "out_trade_no=" + o.outTradeNo + "&subject=" + o.title + "&total_fee=" + o.fee + "&type=" + r.s("type");
            return ok("data", payInfo, "out_trade_no", o.outTradeNo);
        });
        s.on("api", "1128", r -> {
            Order o = order(st, r);
            JsonObject result = new JsonObject();
            result.addProperty("out_trade_no", o.outTradeNo);
            result.addProperty("orderStatus", o.paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
            return ok("result", result);
        });
        s.on("api", "1030", r -> {
            Account a = r.user();
            List<JsonObject> bills = new ArrayList<>();
            for (Order o : st.orders.values()) {
                if (o.paid && o.userId.equals(a.userId)) {
                    bills.add(0, st.bill(o));
                }
            }
            return ok("history", bills, "data", listData(bills));
        });
        s.on("api", "1190", r -> ok("data", st.bill(bill(st, r))));
        s.on("api", "1189", r -> {
            Order o = bill(st, r);
            if (!"0".equals(o.invoiceState) && !"2".equals(o.invoiceState)) {
                throw new Fail(2004, "该账单已申请发票");
            }
            o.invoice = r.p().deepCopy();
            o.invoice.remove("bill_id");
            o.invoiceState = "1";
            o.invoiceMsg = "";
            return ok("descinfo", "申请成功");
        });
        s.on("api", "1139", r -> ok("coupo", r.user().coupons));
        s.on("api", "1140", r -> {
            Account a = r.user();
            String code = r.s("code").trim();
            for (JsonElement e : st.arr("shop", "codes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("code").getAsString().equalsIgnoreCase(code)) {
                    if (a.redeemed.contains(c.get("code").getAsString())) {
                        throw new Fail(3003, "兑换码已使用");
                    }
                    long now = System.currentTimeMillis();
                    long end = now + c.get("days").getAsInt() * Store.DAY;
                    JsonObject coupon = new JsonObject();
                    coupon.addProperty("code", c.get("code").getAsString());
                    coupon.addProperty("price", c.get("price").getAsString());
                    coupon.addProperty("desc", c.get("desc").getAsString());
                    coupon.addProperty("start_time", String.valueOf(now / 1000));
                    coupon.addProperty("end_time", String.valueOf(end / 1000));
                    coupon.addProperty("endtime", Store.time(end));
                    a.coupons.add(coupon);
                    a.redeemed.add(c.get("code").getAsString());
                    return ok("descinfo", "兑换成功", "data", coupon);
                }
            }
            throw new Fail(3002, "兑换码无效");
        });

        // ---- feedback, customer service ----
        s.on("api", "1088", r -> {
            JsonObject f = r.p().deepCopy();
            f.addProperty("userid", r.user == null ? "" : r.user.userId);
            f.addProperty("time", Store.time(System.currentTimeMillis()));
            st.feedback.add(f);
            return ok("descinfo", "提交成功");
        });
        s.on("api", "1191", r -> {
            r.user();
            JsonObject qr = new JsonObject();
            qr.addProperty("qr_code", s.media.image("qr:" + r.s("remarkState"), 300, 300));
            qr.addProperty("expire_time", st.setting("qrSeconds"));
            return ok("data", qr);
        });

        // ---- a share link → its video ----
        Map<String, JsonObject> parsed = new HashMap<>();
        s.on("api", "1108", r -> {
            String link = r.s("url").trim();
            if (!link.contains("http")) {
                throw new Fail(400, "链接无效，请粘贴正确的分享链接");
            }
            JsonObject d = parsed.computeIfAbsent(link, l -> {
                JsonObject v = new JsonObject();
                String words = Writer.linkWords(l);
                v.addProperty("url", s.media.video(words, l, 320, 180));
                v.addProperty("title", words);
                v.addProperty("cover", s.media.image(l, 320, 180));
                return v;
            });
            return ok("data", d.deepCopy());
        });

        // ---- catalogues ----
        s.on("api", "1018", r -> ok("items", st.arr("voices", "music")));
        s.on("api", "1019", r -> ok("items", new JsonArray()));
        s.on("api", "1211", r -> ok("items", st.arr("voices", "anchorTypes")));
        s.on("api", "1212", r -> ok("anchors", st.arr("voices", "anchors")));
        s.on("api", "1173", r -> ok("data", st.arr("catalog", "materials")));
        s.on("api", "1174", r -> ok("data", st.arr("catalog", "materialTypes")));
        s.on("api", "1194", r -> ok("list", st.arr("catalog", "paintTypes"), "data", st.arr("catalog", "paintTypes")));
        s.on("api", "1195", r -> ok("data", listData(Store.page(filter(st.arr("catalog", "drawings"), "type_id", r.s("type_id")),
                r.i("page", 1), r.i("pageSize", 10)))));
        s.on("api", "1197", r -> {
            JsonObject dict = st.obj("catalog", "dict");
            if (!dict.has(r.s("content"))) {
                throw new Fail(404, "未知的字典：" + r.s("content"));
            }
            return ok("data", dict.get(r.s("content")));
        });
        s.on("api", "1184,1210", r -> {
            String type = r.s("type_id").isEmpty() ? r.s("cat_id") : r.s("type_id");
            List<JsonObject> all = filter(st.arr("content", "homeExamples"), "cat_id", "2".equals(r.s("curr_version")) ? "" : type);
            return ok("data", all);
        });
        s.on("api", "1187", r -> ok("data", filter(st.arr("content", "exampleTexts"), "cat_id", r.s("cat_id"))));
        s.on("api", "1132", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : filter(st.arr("content", "exampleTexts"), "", "")) {
                if (e.get("title").getAsString().contains(r.s("title"))) {
                    list.add(e);
                }
            }
            return ok("data", Store.page(list, r.i("page", 1), 20));
        });
        s.on("api", "1216", r -> {
            List<String> types = new ArrayList<>();
            JsonElement ids = r.p().get("type_ids");
            if (ids != null && ids.isJsonArray()) {
                ids.getAsJsonArray().forEach(e -> types.add(BackendServer.str(e)));
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : filter(st.arr("content", "novels"), "", "")) {
                if (types.isEmpty() || types.contains(n.get("type_id").getAsString())) {
                    n = n.deepCopy();
                    n.remove("content");
                    list.add(n);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", BackendServer.json(Store.page(list, r.i("page", 1), r.i("pageSize", 10))));
            return ok("data", data);
        });
        s.on("api", "1217", r -> {
            List<JsonObject> list = filter(st.arr("content", "novels"), "id", r.s("novel_id"));
            if (list.isEmpty()) {
                throw new Fail(404, "小说不存在");
            }
            return ok("data", list.get(0));
        });
        s.on("api", "1204", r -> ok("data", st.arr("content", "tutorialTypes")));
        s.on("api", "1205", r -> ok("data", listData(Store.page(filter(st.arr("content", "tutorials"), "type_id", r.s("type_id")),
                r.i("page", 1), r.i("SIZE", 20)))));
        s.on("api", "1206", r -> ok("data", st.arr("content", "marketTypes")));
        s.on("api", "1207", r -> {
            JsonObject styles = st.obj("content", "marketStyles");
            JsonElement d = styles.has(r.s("type_id")) ? styles.get(r.s("type_id")) : styles.get("default");
            return ok("data", d);
        });
        s.on("api", "1188", r -> ok("data", st.arr("content", "strategies")));
        s.on("api", "1202", r -> ok("data", st.arr("content", "portraits")));
        s.on("api", "1203", r -> ok("data", st.arr("content", "idPhotos")));
    }

    static JsonObject profile(Account a) {
        JsonObject o = ok();
        o.addProperty("userid", a.userId);
        o.addProperty("name", a.name);
        o.addProperty("sex", a.sex);
        o.addProperty("qq", a.qq);
        o.addProperty("weixin", a.weixin);
        o.addProperty("telephone", a.telephone);
        o.addProperty("email", a.email);
        o.addProperty("photo", a.photo);
        return o;
    }

    /** A list as the list beans read it: data.list and data.record. */
    static JsonObject listData(List<?> list) {
        JsonObject d = new JsonObject();
        d.add("list", BackendServer.json(list));
        d.add("record", BackendServer.json(list));
        return d;
    }

    /** The objects of an array whose field equals the value (all of them for an empty value). */
    static List<JsonObject> filter(JsonArray array, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value.isEmpty() || value.equals(BackendServer.str(o.get(field)))) {
                list.add(o);
            }
        }
        return list;
    }

    private static Order order(Store st, Req r) {
        Order o = st.orders.get(r.s("out_trade_no"));
        if (o == null || !o.userId.equals(r.user().userId)) {
            throw new Fail(2003, "订单不存在");
        }
        return o;
    }

    private static Order bill(Store st, Req r) {
        Order o = st.orders.get(r.s("bill_id"));
        if (o == null || !o.paid || !o.userId.equals(r.user().userId)) {
            throw new Fail(2003, "账单不存在");
        }
        return o;
    }
}
