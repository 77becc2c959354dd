// Stand-in for RxHttp's generated class rxhttp.RxHttp (the RxHttp library and its compiler are not
// served). Only what com.bl.twd.api.NetworkRequest calls: postJson(url) starts a JSON POST.
package rxhttp;

public class RxHttp {

    /**
     * The one base URL of the app's backend. Every domain the code names (the default one and the
     * three set through setDomainTo...IfAbsent) resolves to it. The system property twd.baseUrl,
     * read at start, points it at another server, e.g. the backend stand-in on this machine.
     */
    public static String baseUrl = System.getProperty("twd.baseUrl", "https://api.service.example");

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }
}
