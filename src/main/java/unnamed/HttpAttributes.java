/*
 * Holds constant attribute keys for HTTP details (host, method, path, route, status code, URL,
 * user agent); the private constructor blocks instantiation.
 */
package unnamed;

public final class HttpAttributes {
    public static final String HOST = "http.host";
    public static final String METHOD = "http.method";
    public static final String PATH = "http.path";
    public static final String ROUTE = "http.route";
    public static final String STATUS_CODE = "http.status_code";
    public static final String URL = "http.url";
    public static final String USER_AGENT = "http.user_agent";

    private HttpAttributes() {
    }
}
