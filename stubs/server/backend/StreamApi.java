// Stand-in for the app's backend: the event streams on /chat/api/c=… (StreamClient's chat, c=1013,
// and ChatStreamApi's writing streams 1012, 1019, 1020 and 1038). Bodies come encrypted with the c
// code. The gates are real (sign-in, a coin per chat reply for a non-VIP, the writing quotas that
// 1042 reports); the text is a plain stand-in made from the request by Writer, streamed in several
// events {code:200, chatInfo}.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Account;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class StreamApi {

    /** Characters per event. */
    private static final int CHUNK = 8;

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("chat", "1013", r -> {
            Account a = r.user();
            String question = lastQuestion(r.s("content"));
            TtsApi.sensitive(st, question);
            if (!a.isVip()) {
                if (a.coins <= 0) {
                    throw new Fail(400, "次数已用完");
                }
                a.coins--;
                st.record(a, "AI对话", "-1");
            }
            return events(Writer.answer(question, r.s("system")));
        });
        s.on("chat", "1012", r -> write(st, r, "aiWrite", () -> Writer.article(r.s("content"))));
        s.on("chat", "1038", r -> write(st, r, "aiWrite", () -> Writer.template(r.p())));
        s.on("chat", "1019", r -> write(st, r, "senior", () -> Writer.rewrite(r.s("content"),
                r.i("intensity", 2) >= 2 || r.i("changeType", 1) >= 2, st.obj("words", "synonyms"))));
        s.on("chat", "1020", r -> write(st, r, "original", () -> Writer.rewrite(r.s("content"), true, st.obj("words", "synonyms"))));
    }

    interface Text {
        String make();
    }

    /** A writing stream, counted against the account's quota of its kind ("次数已用完" once it is spent). */
    private static List<JsonObject> write(Store st, Req r, String kind, Text text) {
        Account a = r.user();
        TtsApi.sensitive(st, r.s("content") + r.p().get("conditions") + r.p().get("conditionsMap"));
        if (st.writeUsed(a, kind) >= st.writeLimit(a)) {
            throw new Fail(400, "次数已用完");
        }
        st.countWrite(a, kind);
        return events(text.make());
    }

    /** The chat context is a JSON list of {role, content}; the question is the last user item. */
    static String lastQuestion(String content) {
        try {
            JsonArray items = JsonParser.parseString(content).getAsJsonArray();
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonObject item = items.get(i).getAsJsonObject();
                if ("user".equals(BackendServer.str(item.get("role")))) {
                    return BackendServer.str(item.get("content"));
                }
            }
        } catch (RuntimeException e) {
            // plain text, not a context list
        }
        return content;
    }

    static List<JsonObject> events(String text) {
        List<JsonObject> list = new ArrayList<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i += CHUNK) {
            JsonObject e = new JsonObject();
            e.addProperty("code", 200);
            e.addProperty("message", "success");
            e.addProperty("chatInfo", new String(cps, i, Math.min(CHUNK, cps.length - i)));
            list.add(e);
        }
        return list;
    }
}
