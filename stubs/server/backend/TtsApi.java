// Stand-in for the app's backend: /tuiwen/tts/api/c=… and /tools/api/c=… (tweets, videos, tools
// and the encrypted transcription). Works and tasks are kept for real (created by the
// generation calls, listed, renamed, deleted, polled, with their states); the video quota (406–408),
// coins and VIP gates are checked here. The rendering itself (pictures, speech, videos, subtitle
// removal, styles) is a plain stand-in: Media makes small files from the request with ffmpeg.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Work;

import com.bl.twd.utils.Base64DES;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class TtsApi {

    static void register(BackendServer s) {
        Store st = s.store;
        Media m = s.media;

        // ---- catalogues (no sign-in, as the app sends them) ----
        s.on("tts", "1018", r -> ok("data", st.obj("catalog", "tools")));
        s.on("tts", "1077", r -> {
            JsonObject d = UserApi.listData(UserApi.filter(st.arr("voices", "fonts"), "", ""));
            d.addProperty("prefixUrl", s.baseUrl() + "/media/");
            return ok("data", d);
        });
        s.on("tts", "1076", r -> ok("data", UserApi.listData(Store.page(UserApi.filter(st.arr("catalog", "backdrops"), "", ""),
                r.i("pageNo", 1), r.i("pageSize", 999)))));
        s.on("tts", "1081", r -> {
            JsonObject d = new JsonObject();
            d.add("routeStatuses", st.arr("catalog", "routes"));
            return ok("data", d);
        });
        s.on("tts", "1086", r -> ok("data", st.arr("catalog", "avatarMaterials")));
        s.on("tts", "1088", r -> ok("data", st.arr("catalog", "avatarStyles")));
        s.on("tts", "1093", r -> ok("data", st.obj("catalog", "secondCreation")));
        s.on("tts", "1058", r -> {
            JsonObject d = new JsonObject();
            d.add("record", BackendServer.json(Store.page(UserApi.filter(st.arr("catalog", "luxuryTypes"), "", ""),
                    r.i("pageNo", 1), r.i("pageSize", 15))));
            return ok("data", d);
        });
        s.on("tts", "1059", r -> {
            r.user();
            JsonObject d = new JsonObject();
            d.add("recordList", BackendServer.json(Store.page(UserApi.filter(st.arr("catalog", "luxuryCars"), "type", r.s("type")),
                    r.i("pageNo", 1), r.i("pageSize", 10))));
            return ok("data", d);
        });
        s.on("tts", "1069", r -> {
            JsonObject font = r.p().has("fontParam") && r.p().get("fontParam").isJsonObject() ? r.p().getAsJsonObject("fontParam") : new JsonObject();
            int[] wh = size(r.i("ratio", 1));
            String preview = m.image(str(font.get("fontName")) + r.i("ratio", 1), wh[0], wh[1],
                    "drawbox=x=0:y=ih*3/4:w=iw:h=ih/10:t=fill:color=" + hexColor(str(font.get("fontColor"))));
            JsonObject d = new JsonObject();
            d.addProperty("serverPath", preview);
            d.addProperty("result", preview);
            return ok("data", d);
        });

        // ---- text work ----
        s.on("tts,tools", "1034", r -> {
            if (!"tools".equals(r.family)) {
                r.user();
            }
            String text = text(r.s("text"));
            sensitive(st, text);
            return ok("data", Writer.storyboard(text));
        });
        s.on("tools", "1100", r -> {
            String url = r.s("url").trim();
            File page = m.local(url);
            String content = page != null ? Writer.stripHtml(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8))
                    : url.contains("http") ? Writer.article(Writer.linkWords(url)) : "";
            JsonObject d = new JsonObject();
            d.addProperty("content", content);
            return ok("data", d);
        });

        // ---- pictures ----
        s.on("tts", "1083", r -> {
            Account a = r.user();
            String prompt = r.s("prompt");
            sensitive(st, prompt);
            spendCoin(st, a, "AI绘画");
            int[] wh = resolution(r.s("resolution"));
            return ok("data", results(m.image(prompt + r.s("styles"), wh[0], wh[1])));
        });
        s.on("tts", "1082", r -> {
            Account a = r.user();
            String prompt = r.s("prompt");
            sensitive(st, prompt);
            spendCoin(st, a, "AI绘画");
            return ok("data", results(m.derive(r.s("inputUrl"), "png", "hue=h=" + Math.floorMod((prompt + r.s("styles")).hashCode(), 360), prompt)));
        });
        s.on("tts", "1092", r -> {
            Account a = r.user();
            if (!a.isVip()) {
                throw new Fail(405, "该功能需先购买会员");
            }
            List<String> urls = new ArrayList<>();
            JsonElement ids = r.p().get("templateIds");
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                urls.add(m.derive(r.s("imageUrl"), "png", "hue=h=" + Math.floorMod(str(id).hashCode(), 360), str(id)));
            }
            return ok("data", results(String.join(",", urls)));
        });
        s.on("tts", "1087", r -> {
            r.user();
            JsonObject d = new JsonObject();
            d.addProperty("status", 1);
            d.addProperty("picUrl", m.derive(r.s("imgUrl"), "png", "hue=h=" + Math.floorMod(r.s("styleName").hashCode(), 360), r.s("styleName")));
            return ok("data", d);
        });
        s.on("tts", "1050", r -> {
            r.user();
            JsonArray urls = new JsonArray();
            for (int i = 0; i < Math.min(50, r.i("size", 0)); i++) {
                urls.add(m.image("emoji" + i + r.user.userId, 240, 240));
            }
            return ok("data", urls);
        });
        s.on("tts", "1023", r -> {
            r.user();
            JsonElement style = r.p().get("style");
            int[] wh = resolution(style != null && style.isJsonObject() ? str(style.getAsJsonObject().get("resolution")) : "");
            JsonArray frames = new JsonArray();
            JsonElement list = r.p().get("contentList");
            for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("picUrl", m.image(str(f.get("screenPrompt")) + str(f.get("screenWords")), wh[0], wh[1]));
                frames.add(f);
            }
            return ok("data", frames);
        });
        s.on("tts", "1080", r -> {
            r.user();
            String prompt = text(r.s("screenPrompt"));
            sensitive(st, prompt);
            JsonObject f = new JsonObject();
            f.addProperty("screenWords", text(r.s("screenWords")));
            f.addProperty("screenPrompt", prompt);
            f.addProperty("picUrl", m.image(prompt + r.s("screenWords"), 320, 320));
            return ok("data", f);
        });

        // ---- video works ----
        for (String code : new String[]{"1035", "10361", "1048", "1060", "1075"}) {
            s.on("tts", code, r -> generate(s, r));
        }
        s.on("tts", "1084", r -> {
            Account a = r.user();
            Work w = st.newWork(a, "video", "视频二创" + st.works(a, "video").size());
            w.status = 2;
            String source = r.s("videoUrl");
            String code = r.s("specialEffectCode");
            s.background(() -> finish(st, w, () -> {
                w.result = m.derive(source, "mp4", "hue=h=" + Math.floorMod(code.hashCode(), 360), code);
                w.coverUrl = m.image(code + source, 320, 180);
            }));
            JsonObject inner = ok("data", workInfo(w));
            inner.addProperty("message", "任务已提交");
            return ok("data", inner);
        });
        s.on("tts", "1031", r -> {
            Account a = r.user();
            int page = r.i("currentPage", r.i("page", 1));
            int size = r.i("pageSize", 20);
            List<Work> all = st.works(a, "video");
            List<JsonObject> records = new ArrayList<>();
            for (Work w : Store.page(all, page, size)) {
                records.add(workTask(w));
            }
            JsonObject d = new JsonObject();
            d.add("records", BackendServer.json(records));
            d.addProperty("total", all.size());
            d.addProperty("current", page);
            d.addProperty("size", size);
            return ok("data", d);
        });
        s.on("tts", "1037", r -> {
            Work w = st.work(r.user(), r.s("id"));
            w.taskName = r.s("taskName");
            return ok("data", workTask(w));
        });
        s.on("tts", "1038", r -> {
            Work w = st.work(r.user(), r.s("id"));
            if (w.status == 2) {
                throw new Fail(405, "未结束的任务无法删除");
            }
            st.works.remove(w.id);
            return ok();
        });
        s.on("tts", "1073", r -> {
            Work w = st.work(r.user(), r.s("taskId"));
            JsonObject d = new JsonObject();
            d.add("list", w.storyboards.deepCopy());
            d.add("fontParam", w.fontParam.deepCopy());
            d.addProperty("ratio", w.ratio);
            d.addProperty("voicePath", w.voicePath);
            d.addProperty("workPath", w.result);
            d.addProperty("enableSrt", w.enableSrt);
            return ok("data", d);
        });
        s.on("tts", "1074", r -> {
            Work w = st.work(r.user(), r.s("taskId"));
            JsonElement list = r.p().get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new Fail(405, "分镜不能为空");
            }
            StringBuilder text = new StringBuilder();
            for (JsonElement f : list.getAsJsonArray()) {
                text.append(text(str(f.getAsJsonObject().get("screenWords"))));
            }
            sensitive(st, text.toString());
            w.storyboards = list.getAsJsonArray().deepCopy();
            w.text = text.toString();
            w.fontParam = r.p().has("fontParam") ? r.p().get("fontParam").deepCopy() : w.fontParam;
            w.ratio = r.i("ratio", w.ratio);
            w.enableSrt = !"false".equals(r.s("enableSrt"));
            w.status = 2;
            s.background(() -> render(s, w, null, w.voicePath, 0, ""));
            return ok("data", workInfo(w));
        });
        s.on("tts", "1094", r -> {
            st.work(r.user(), r.s("id"));
            return ok();
        });

        // ---- tasks the device composes (10361 → 1028), speech taken from a video (1057) ----
        s.on("tts", "1028", r -> {
            Account a = r.user();
            String field = r.s("filed").isEmpty() ? r.s("field") : r.s("filed");
            for (Work w : st.works(a, "compose")) {
                if (("tw" + w.id).equals(field) && w.key.equals(r.s("key"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("picUrl", w.picUrl);
                    d.addProperty("mp3Url", w.mp3Url);
                    d.addProperty("srtUrl", w.srtUrl);
                    JsonObject task = ok("data", d);
                    task.addProperty("message", w.status == 1 ? "已完成" : w.status == 0 ? "生成失败" : "生成中");
                    return ok("data", task);
                }
            }
            throw new Fail(404, "任务不存在");
        });
        s.on("tts", "1057", r -> {
            Account a = r.user();
            Work w = st.newWork(a, "audio", "音频");
            w.voicePath = m.audioOf(r.s("videoUrl"), r.s("videoUrl"));
            w.text = m.narration.getOrDefault(w.voicePath, "");
            w.status = 1;
            JsonObject d = new JsonObject();
            d.addProperty("taskId", w.id);
            d.addProperty("text", w.text);
            d.addProperty("txtFileName", w.id + ".txt");
            d.addProperty("textLength", w.text.length());
            return ok("data", d);
        });

        // ---- subtitle removal ----
        s.on("tts", "1062", r -> {
            Account a = r.user();
            if (!a.isVip()) {
                throw new Fail(405, "该功能需先购买会员");
            }
            List<Work> mine = st.works(a, "subtitle");
            if (!mine.isEmpty() && mine.get(0).status != 2 && mine.get(0).status != 3) {
                throw new Fail(405, "请等待上次任务完成");
            }
            JsonObject region = r.p().has("subtitlesParam") ? r.p().getAsJsonObject("subtitlesParam") : new JsonObject();
            String box = "drawbox=x=" + num(region, "xAxis") + ":y=" + num(region, "yAxis") + ":w=" + num(region, "width")
                    + ":h=" + num(region, "high") + ":color=black:t=fill";
            Work w = st.newWork(a, "subtitle", "去字幕" + (mine.size() + 1));
            w.status = 1;
            String source = r.s("videoUrl");
            s.background(() -> {
                String out = m.derive(source, "mp4", box, source);
                String cover = m.image(source, 320, 180);
                synchronized (st) {
                    w.result = out;
                    w.coverUrl = cover;
                    w.status = 3;
                }
            });
            return ok("data", subtitleTask(w));
        });
        s.on("tts", "1066", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Work w : Store.page(st.works(r.user(), "subtitle"), r.i("currentPage", r.i("page", 1)), r.i("pageSize", 20))) {
                list.add(subtitleTask(w));
            }
            return ok("data", list);
        });
        s.on("tts", "1067", r -> {
            Work w = st.work(r.user(), r.s("id"));
            w.taskName = r.s("taskName");
            return ok("data", subtitleTask(w));
        });
        s.on("tts", "1068", r -> {
            st.works.remove(st.work(r.user(), r.s("id")).id);
            return ok();
        });

        // ---- transcription (bodies and replies encrypted with the c code) ----
        s.on("tts", "1054", r -> {
            Account a = r.user();
            String path = r.s("videoPath");
            Work w = st.newWork(a, "trans", path);
            File file = m.local(path);
            String spoken = m.narration.get(path);
            if (spoken != null) {
                w.text = spoken;
            } else if (file != null) {
                w.text = "音频《" + file.getName() + "》时长约" + Math.round(Media.duration(file)) + "秒，其中没有可识别的语音。";
            } else if (path.contains("http")) {
                w.text = Writer.linkWords(path);
            }
            w.status = w.text.isEmpty() ? 0 : 1;
            JsonObject d = new JsonObject();
            d.addProperty("taskId", w.id);
            return ok("data", Base64DES.encrypt2(d.toString(), "1054"));
        });
        s.on("tts", "1053", r -> {
            Work w = st.work(r.user(), r.s("taskId"));
            JsonObject d = new JsonObject();
            d.addProperty("status", w.status == 1 ? "2" : "3");
            d.addProperty("result", w.text);
            return ok("data", Base64DES.encrypt2(d.toString(), "1053"));
        });
    }

    /**
     * A video made on the server (1035, 1048, 1060, 1075) or a task the device composes (10361).
     * The speech length and the pictures to paint are taken from the account's video time and
     * images: 408 when the time is short, 406 when no images are left, 407 when some are (the app
     * may then resend with createPortion to use what is left).
     */
    private static JsonObject generate(BackendServer s, Req r) {
        Store st = s.store;
        Account a = r.user();
        JsonObject p = r.p();
        JsonObject synth = p.has("synthRequest") && p.get("synthRequest").isJsonObject() ? p.getAsJsonObject("synthRequest") : p;
        JsonArray frames = p.has("contentList") && p.get("contentList").isJsonArray() ? p.getAsJsonArray("contentList").deepCopy() : null;
        String text;
        Work audio = null;
        if ("1060".equals(r.c)) {
            audio = st.work(a, r.s("audioId"));
            text = audio.text.isEmpty() ? "视频二创" : audio.text;
        } else if (frames != null) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement f : frames) {
                sb.append(text(str(f.getAsJsonObject().get("screenWords"))));
            }
            text = sb.toString();
        } else {
            text = text(str(synth.get("text")));
        }
        if (text.trim().isEmpty()) {
            throw new Fail(405, "文案不能为空");
        }
        sensitive(st, text);
        if (frames == null) {
            frames = Writer.storyboard(text);
        }
        int paint = 0;
        if ("1075".equals(r.c)) {
            for (JsonElement f : frames) {
                paint += str(f.getAsJsonObject().get("picUrl")).isEmpty() ? 1 : 0;
            }
        } else if (("1035".equals(r.c) && "3".equals(r.s("type"))) || ("10361".equals(r.c) && r.i("buildType", 1) != 0)) {
            paint = frames.size();
        }
        int seconds = (int) Math.ceil(Media.seconds(text));
        if (seconds > a.videoSeconds + a.oilVideoSeconds) {
            throw new Fail(408, "剩余视频时长不足");
        }
        int images = a.images + a.oilImages;
        if (paint > images) {
            if (images == 0) {
                throw new Fail(406, "剩余图片张数不足");
            } else if (!"true".equals(r.s("createPortion"))) {
                throw new Fail(407, "图片资源不足");
            }
            paint = images;
        }
        int fromBase = Math.min(seconds, a.videoSeconds);
        a.videoSeconds -= fromBase;
        a.oilVideoSeconds -= seconds - fromBase;
        int imgBase = Math.min(paint, a.images);
        a.images -= imgBase;
        a.oilImages -= paint - imgBase;
        st.record(a, "视频生成 " + seconds + "秒，绘制" + paint + "张", "-" + seconds + "s");

        boolean compose = "10361".equals(r.c);
        Work w = st.newWork(a, compose ? "compose" : "video", text.length() > 12 ? text.substring(0, 12) : text);
        w.status = 2;
        w.text = text;
        w.ratio = r.i("ratio", 1);
        w.storyboards = frames;
        w.enableSrt = !"false".equals(r.s("enableSrt"));
        if (p.has("fontParam")) {
            w.fontParam = p.get("fontParam").deepCopy();
        }
        String voice = str(synth.get("anchor"));
        String source = "";
        JsonElement urls = p.has("url") ? p.get("url") : p.get("videoUrl");
        if (("2".equals(r.s("type")) || "1060".equals(r.c)) && urls != null && urls.isJsonArray() && urls.getAsJsonArray().size() > 0) {
            source = str(urls.getAsJsonArray().get(0));
        }
        String speech = audio == null ? null : audio.voicePath;
        final String src = source;
        final int toPaint = paint;
        if (compose) {
            w.key = UUID.randomUUID().toString();
            s.background(() -> finish(st, w, () -> {
                List<String> pics = new ArrayList<>();
                int[] wh = size(w.ratio);
                for (int i = 0; i < Math.max(1, toPaint); i++) {
                    pics.add(s.media.image(str(w.storyboards.get(i % w.storyboards.size()).getAsJsonObject().get("screenWords")), wh[0], wh[1]));
                }
                w.picUrl = String.join(",", pics);
                w.mp3Url = s.media.speech(w.text, voice);
                w.srtUrl = s.media.subtitles(w.text);
            }));
        } else {
            s.background(() -> render(s, w, src, speech == null ? "" : speech, toPaint, voice));
        }
        return ok("data", workInfo(w));
    }

    /** Renders a server work: pictures for the frames that have none (up to paint), speech, the video, its cover. */
    private static void render(BackendServer s, Work w, String source, String speech, int paint, String voice) {
        Media m = s.media;
        finish(s.store, w, () -> {
            int[] wh = size(w.ratio);
            int painted = 0;
            for (JsonElement f : w.storyboards) {
                JsonObject frame = f.getAsJsonObject();
                if (str(frame.get("picUrl")).isEmpty() && painted++ < Math.max(paint, 0)) {
                    frame.addProperty("picUrl", m.image(str(frame.get("screenPrompt")) + str(frame.get("screenWords")), wh[0], wh[1]));
                }
            }
            w.voicePath = speech == null || speech.isEmpty() ? m.speech(w.text, voice) : speech;
            w.result = source == null || source.isEmpty() ? m.video(w.text, w.text, wh[0], wh[1])
                    : m.derive(source, "mp4", "hue=h=" + Math.floorMod(w.text.hashCode(), 360), w.text);
            w.coverUrl = m.image(w.text, wh[0], wh[1]);
        });
    }

    /** Runs a work's rendering off the lock, then marks it done (1) or failed (0). */
    private static void finish(Store st, Work w, Runnable work) {
        boolean ok;
        try {
            work.run();
            ok = true;
        } catch (RuntimeException e) {
            BackendServer.LOG.warning("work " + w.id + " failed: " + e);
            ok = false;
        }
        synchronized (st) {
            w.status = ok ? 1 : 0;
            w.message = ok ? "生成成功" : "生成失败";
        }
    }

    /** The work as DBWorkInfo reads it. */
    private static JsonObject workInfo(Work w) {
        JsonObject o = new JsonObject();
        o.addProperty("field", "tw" + w.id);
        o.addProperty("key", w.key.isEmpty() ? w.id : w.key);
        o.addProperty("status", "1");
        o.addProperty("title", w.taskName);
        o.addProperty("txt", w.text);
        return o;
    }

    /** The work as the works lists read it (WorkTaskBean3, RecordsVideoSecondCreationBean). */
    private static JsonObject workTask(Work w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("taskName", w.taskName);
        o.addProperty("status", w.status);
        o.addProperty("message", w.message);
        o.addProperty("result", w.result);
        o.addProperty("coverUrl", w.coverUrl);
        o.addProperty("serverPath", w.result);
        o.addProperty("createTime", Store.time(w.createTime));
        o.addProperty("canEdit", w.storyboards.size() > 0 && w.status == 1);
        return o;
    }

    private static JsonObject subtitleTask(Work w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("taskName", w.taskName);
        o.addProperty("status", w.status);
        o.addProperty("coverUrl", w.coverUrl);
        o.addProperty("resultUrl", w.result);
        o.addProperty("createTime", w.createTime);
        return o;
    }

    private static JsonObject results(String urls) {
        JsonObject d = new JsonObject();
        d.addProperty("results", urls);
        return d;
    }

    /** A drawing costs a coin of a non-VIP account, which must have one. */
    private static void spendCoin(Store st, Account a, String what) {
        if (a.isVip()) {
            return;
        }
        if (a.coins <= 0) {
            throw new Fail(405, "次数已用完");
        }
        a.coins--;
        st.record(a, what, "-1");
    }

    /** Refuses a text with words of the sensitive list, naming them as the app reads them. */
    static void sensitive(Store st, String text) {
        JsonArray hits = new JsonArray();
        for (JsonElement word : st.arr("words", "sensitive")) {
            if (text.contains(word.getAsString())) {
                hits.add(word.getAsString());
            }
        }
        if (hits.size() > 0) {
            JsonObject d = new JsonObject();
            d.add("illegalTexts", hits);
            throw new Fail(400, "内容包含敏感词", d);
        }
    }

    /** Copy sent URL-encoded (TextEncoder) is decoded; plain copy stays as it is. */
    static String text(String s) {
        if (s.matches(".*%[0-9A-Fa-f]{2}.*") || (s.contains("+") && !s.contains(" "))) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
        return s;
    }

    /** Small frames of a ratio id: 1 is 9:16, 4 is 16:9, any other square. */
    static int[] size(int ratio) {
        return ratio == 1 ? new int[]{180, 320} : ratio == 4 ? new int[]{320, 180} : new int[]{240, 240};
    }

    /** "W:H" or "WxH", scaled down to at most 320 on the long side. */
    static int[] resolution(String res) {
        String[] parts = res.split("[:x*]");
        try {
            double w = Double.parseDouble(parts[0]);
            double h = Double.parseDouble(parts[1]);
            double k = 320 / Math.max(w, h);
            return new int[]{(int) (w * k), (int) (h * k)};
        } catch (RuntimeException e) {
            return new int[]{320, 320};
        }
    }

    private static String num(JsonObject o, String key) {
        try {
            return String.valueOf(Math.max(0, (int) Double.parseDouble(str(o.get(key)))));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static String hexColor(String c) {
        String hex = c.replace("#", "").trim();
        return hex.matches("[0-9A-Fa-f]{6}") ? "0x" + hex : "white";
    }
}
