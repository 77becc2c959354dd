// Stand-in for rxhttp.RxHttpPlugins of the RxHttp library (not served): holds the OkHttpClient that
// every request goes through, which the app sets at start with its interceptor.
package rxhttp;

import okhttp3.OkHttpClient;

public class RxHttpPlugins {
    private static OkHttpClient client = new OkHttpClient();

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    static OkHttpClient getOkHttpClient() {
        return client;
    }
}
