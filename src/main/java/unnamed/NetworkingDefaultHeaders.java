package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in, called by the MP SDK's DomainManager, for React Native's
 * networking default headers (react-android, not served): the headers (Authorization, User-Agent)
 * that mini-app requests send. The JS side that would send them needs the JS engine, which is not
 * here.
 */
public class NetworkingDefaultHeaders {
    private static final Map<String, String> DEFAULT_HEADERS = new ConcurrentHashMap<>();

    public static void getPercentDownloaded(String name, String value) {
        DEFAULT_HEADERS.put(name, value);
    }
}
