/*
 * A closeable sender whose send takes two strings, a string map, a Fetcher and a RequestConfig and
 * returns a SendResult.
 */
package unnamed;

import java.io.Closeable;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;

public interface RequestSender extends Closeable {
    void flush();

    SendResult send(String str, String str2, Map<String, String> map, Fetcher fetcher, RequestConfig requestConfig);

    /**
     * Callback pair passed to send: readBody returns a String and may throw JSONException;
     * onHeaders receives a URL and a string map.
     */
    public interface Fetcher {
        String readBody() throws JSONException;

        void onHeaders(URL url, Map<String, String> map);
    }
}
