// Stand-in for RxHttp's generated class rxhttp.RxHttpJsonParam (not served): collects the JSON body,
// posts it over the OkHttpClient set in RxHttpPlugins to RxHttp.baseUrl plus the relative URL, and hands the reply text to an
// RxJava 3 Observable. A reply with a non-2xx status ends in onError, as RxHttp does.
package rxhttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RxHttpJsonParam {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private String url;
    private final Map<String, Object> body = new LinkedHashMap<>();

    RxHttpJsonParam(String url) {
        this.url = url;
    }

    public RxHttpJsonParam add(String key, Object value) {
        body.put(key, value);
        return this;
    }

    // The three domains the app declares; all of them are RxHttp.baseUrl here.
    public RxHttpJsonParam setDomainToTtsIfAbsent() {
        return setDomainIfAbsent(RxHttp.baseUrl);
    }

    public RxHttpJsonParam setDomainToChatIfAbsent() {
        return setDomainIfAbsent(RxHttp.baseUrl);
    }

    public RxHttpJsonParam setDomainToVoiceIfAbsent() {
        return setDomainIfAbsent(RxHttp.baseUrl);
    }

    private RxHttpJsonParam setDomainIfAbsent(String domain) {
        if (!url.startsWith("http")) {
            url = domain + url;
        }
        return this;
    }

    /** Posts the body when subscribed, on an IO thread; disposing cancels the call. */
    public Observable<String> asString() {
        setDomainIfAbsent(RxHttp.baseUrl);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(GSON.toJson(body), JSON)).build();
        return Observable.<String>create(emitter -> {
            Call call = RxHttpPlugins.getOkHttpClient().newCall(request);
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                String text = responseBody == null ? "" : responseBody.string();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                emitter.onNext(text);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
