package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in, under the scrambled name the MP SDK's DomainManager calls, for React Native's
 * networking default headers (react-android, not served): the headers (Authorization, User-Agent)
 * that mini-app requests send. The JS side that would send them needs the JS engine, which is not
 * here. (ImageFragment uses the same scrambled name for a coach-mark item; that is another class.)
 */
public class getMultiplier {
    private static final Map<String, String> DEFAULT_HEADERS = new ConcurrentHashMap<>();

    public static void getPercentDownloaded(String name, String value) {
        DEFAULT_HEADERS.put(name, value);
    }
}
