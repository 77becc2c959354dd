package com.bl.twd.api.interceptor;

import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.Utils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import rxhttp.RxHttp;

/**
 * The backend's addresses and the c code → cmd tables, one table per path family. The same c code
 * means different things on different paths, so each sender looks its cmd up in its own table.
 * Only the names the code itself shows are in the tables; any other code is sent with the code
 * itself as its cmd, and the server tells the requests apart by the c value of the query.
 * As RxHttp's interceptor it completes each {cmd, param} body with the "base" block and encrypts it
 * with the request's c code, as StreamClient does for the streams.
 */
public class ApiConfig implements Interceptor {
    private static final Pattern CODE = Pattern.compile("[?/&]c=(\\d+)");

    /** Base of the streaming and chat hosts: the one backend base URL, RxHttp.baseUrl. */
    public static String streamUrl = RxHttp.baseUrl;

    /** /tuiwen/tts/api and /tools/api. */
    private static final Map<String, String> API = new HashMap<>();
    /** /chat/api, also the path of the event streams. */
    private static final Map<String, String> PPT_API = new HashMap<>();

    static {
        // utils.ServerRecordTrans sends these on /tuiwen/tts/api.
        API.put("1054", "videoTrans");
        API.put("1053", "getTransResult");
        // api.StreamClient sends these on the stream path.
        PPT_API.put("1012", "bdStream");
        PPT_API.put("1013", "bdStreamNew");
    }

    private static String lookup(Map<String, String> table, String c) {
        String cmd = table.get(c);
        return cmd == null ? c : cmd;
    }

    public static String lookupApi(String c) {
        return lookup(API, c);
    }

    /** /api/api.php: the code names no cmd on this path. */
    public static String lookupUserApi(String c) {
        return c;
    }

    public static String lookupPptApi(String c) {
        return lookup(PPT_API, c);
    }

    /** /tuiwen/tts/api through sendTtsText: the code names no cmd there either. */
    public static String lookupVoiceApi(String c) {
        return c;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Matcher code = CODE.matcher(request.url().toString());
        if (request.body() == null || !code.find()) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        try {
            JSONObject json = new JSONObject(buffer.readUtf8());
            json.put("base", new JSONObject(Utils.getBaseInfo()));
            String body = Base64DES.encrypt2(json.toString(), code.group(1));
            request = request.newBuilder().post(RequestBody.create(body, MediaType.parse("application/json"))).build();
        } catch (Exception e) {
            throw new IOException(e);
        }
        return chain.proceed(request);
    }
}
