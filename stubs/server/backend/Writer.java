// Stand-in for the app's backend: the text its models write (articles, chat answers, rewrites,
// storyboards, extracted articles, transcripts). A plain stand-in: every text is built from the
// request's own text, its sentences and phrases, so each answer follows what was asked.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Writer {

    private static final String[] OPENINGS = {
            "说到「%s」，很多人首先想到的是它背后的故事。",
            "「%s」并不只是表面看到的那样，细细品味才能发现其中的门道。",
            "围绕「%s」，可以从起因、经过和结果三个方面来看。",
            "把「%s」放到日常生活里，它带来的变化其实随处可见。",
            "关于「%s」，最打动人的往往是那些具体的细节。",
    };
    private static final String[] CONNECTORS = {"其实，", "可以说，", "换句话说，", "说到底，"};

    /** Sentences, split after 。！？；!?; and line breaks; a long unpunctuated text is cut at commas. */
    static List<String> sentences(String text) {
        List<String> list = new ArrayList<>();
        for (String s : text.split("(?<=[。！？；!?;\\n])")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        if (list.size() == 1 && text.length() > 60) {
            list.clear();
            for (String s : text.split("(?<=[，,])")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        if (list.isEmpty()) {
            list.add(text.trim().isEmpty() ? "……" : text.trim());
        }
        return list;
    }

    /** The distinct phrases of a text (at most 6), the words the answers are built around. */
    static List<String> phrases(String text) {
        Set<String> set = new LinkedHashSet<>();
        for (String s : text.split("[\\s，,。！？!?；;、：:\"“”'‘’()（）\\[\\]{}]+")) {
            if (s.length() >= 2 && set.size() < 6) {
                set.add(s.length() > 16 ? s.substring(0, 16) : s);
            }
        }
        if (set.isEmpty()) {
            set.add(text.trim().isEmpty() ? "这个话题" : text.trim());
        }
        return new ArrayList<>(set);
    }

    /** An article on a topic: a title and one paragraph per phrase of the topic. */
    static String article(String topic) {
        List<String> ph = phrases(topic);
        StringBuilder sb = new StringBuilder("《").append(ph.get(0)).append("》\n");
        int h = Math.abs(topic.hashCode());
        for (int i = 0; i < ph.size(); i++) {
            sb.append(String.format(OPENINGS[(h + i) % OPENINGS.length], ph.get(i)));
            if (i + 1 < ph.size()) {
                sb.append("它和「").append(ph.get(i + 1)).append("」之间的联系，正是值得展开的地方。");
            }
            sb.append('\n');
        }
        return sb.append("总之，「").append(ph.get(0)).append("」值得我们继续关注和思考。").toString();
    }

    /** A chat answer to the last question, in the role the system prompt gives. */
    static String answer(String question, String system) {
        StringBuilder sb = new StringBuilder();
        if (!system.trim().isEmpty()) {
            sb.append("（").append(phrases(system).get(0)).append("）");
        }
        sb.append("你的问题是：").append(question.trim()).append('\n');
        List<String> ph = phrases(question);
        for (int i = 0; i < ph.size(); i++) {
            sb.append(i + 1).append(". 关于「").append(ph.get(i)).append("」：")
                    .append(String.format(OPENINGS[(Math.abs(question.hashCode()) + i) % OPENINGS.length], ph.get(i))).append('\n');
        }
        return sb.append("希望这些内容对你有帮助，可以继续追问「").append(ph.get(0)).append("」的细节。").toString();
    }

    /**
     * A rewrite: words swapped for their synonyms, and with strong set the first two clauses of a
     * sentence swapped; a sentence that stays the same gets a connector in front.
     */
    static String rewrite(String text, boolean strong, JsonObject synonyms) {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (String s : sentences(text)) {
            String r = s;
            for (Map.Entry<String, JsonElement> e : synonyms.entrySet()) {
                r = r.replace(e.getKey(), e.getValue().getAsString());
            }
            int comma = r.indexOf('，');
            if (strong && comma > 0 && comma < r.length() - 2) {
                String rest = r.substring(comma + 1);
                String mark = rest.replaceAll("^.*?([。！？；!?;]*)$", "$1");
                r = rest.substring(0, rest.length() - mark.length()) + "，" + r.substring(0, comma) + mark;
            }
            if (r.equals(s)) {
                r = CONNECTORS[n % CONNECTORS.length] + r;
            }
            sb.append(r);
            n++;
        }
        return sb.toString();
    }

    /** Copy from a writing template: its conditions (a list, or a map of field → value) make the topic. */
    static String template(JsonObject p) {
        List<String> values = new ArrayList<>();
        JsonElement list = p.get("conditions");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                values.add(BackendServer.str(e));
            }
        }
        JsonElement map = p.get("conditionsMap");
        if (map != null && map.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) {
                values.add(e.getKey() + "：" + BackendServer.str(e.getValue()));
            }
        }
        String content = BackendServer.str(p.get("content"));
        if (!content.isEmpty()) {
            values.add(content);
        }
        return values.isEmpty() ? article("创作模板" + BackendServer.str(p.get("promptId"))) : article(String.join("，", values));
    }

    /** A storyboard: one frame per sentence, its prompt made of the sentence's phrases. */
    static JsonArray storyboard(String text) {
        JsonArray frames = new JsonArray();
        for (String s : sentences(text)) {
            JsonObject f = new JsonObject();
            f.addProperty("screenWords", s);
            f.addProperty("screenPrompt", "画面：" + String.join("，", phrases(s)));
            f.addProperty("roleDesc", "");
            f.add("roleDesclist", new JsonArray());
            f.addProperty("picUrl", "");
            frames.add(f);
        }
        return frames;
    }

    /** The readable text of a web page. */
    static String stripHtml(String html) {
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>|</p>|</div>|</h\\d>", "\n")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        return text.replaceAll("[ \\t]+", " ").replaceAll("\\s*\\n\\s*", "\n").trim();
    }

    /** The words of a link (its path and query, and any text pasted around it). */
    static String linkWords(String link) {
        String text = link.replaceAll("https?://[^/\\s]+", " ").replaceAll("[/?&=_.\\-#%+\\s]+", " ").trim();
        return text.isEmpty() ? "分享的视频" : text;
    }
}
