/*
 * Captures one HTTP request (connection, nid, URL, JSON body, method byte and timestamp) and
 * serializes it through toJson as an EventEncoder entry. toJson copies the connection's request
 * headers into a nested object, joining multi-valued headers with commas. It then writes the
 * record fields, plus the client id from companion under a key that decodeString builds at
 * runtime. The static int fields are counters held by the class rather than by any instance, and
 * each method updates them modulo 128.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import unnamed.GZipEncoding;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestRecord implements EventEncoder.Entry {
    private static int stepCounter;
    private static int stepIndex;
    private static int separatorState;
    private static int accessState;
    private static long xorKey;
    static {
        stepCounter = 0;
        stepIndex = 1;
        separatorState = 1;
        accessState = 0;
        xorKey = -9128566741786939677L;
    }

    /**
     * Supplies the client id through companion.client.id when the JSON is built.
     */
    public final RequestContext companion;
    public final HttpURLConnection connection;
    public final String nid;
    public final String url;
    public final JSONObject data;
    public final byte method;
    public final long time;

    public RequestRecord(RequestContext app, HttpURLConnection conn, String nid, String url, JSONObject data, byte method, long ts) {
        companion = app;
        connection = conn;
        this.nid = nid;
        this.url = url;
        this.data = data;
        this.method = method;
        time = ts;
    }

    @Override
    public Object toJson() {
        int ignored = 2 % 2;
        JSONObject nature = new JSONObject();
        JSONObject resource = new JSONObject();

        readHeaders: {
            Map<String, List<String>> header;
            try {
                // HttpURLConnection throws IllegalStateException here once connected; any failure
                // skips the header copy and leaves "header" as an empty object.
                header = connection.getRequestProperties();
                // An empty map also skips the copy, and the later put still writes an empty
                // "header" object.
                if (header.isEmpty()) {
                    break readHeaders;
                }
            } catch (Throwable e) {
                int failStep = accessState + 41;
                separatorState = failStep % 128;
                failStep %= 2;
                break readHeaders;
            }

            int step = separatorState + 81;
            accessState = step % 128;
            step %= 2;

            // If copying any header fails, the method returns nature at once. Nature is still
            // empty at that point, so not even nid or url gets written.
            try {
                Iterator<Map.Entry<String, List<String>>> entries = header.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, List<String>> entry = entries.next();
                    // Each header's value list becomes one string, so the list [a, b] becomes
                    // "a,b".
                    resource.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                }
            } catch (Throwable e) {
                int failStep = accessState + 41;
                separatorState = failStep % 128;
                failStep %= 2;
                return nature;
            }
        }

        // Any exception after this point is swallowed, so a failure midway returns an object
        // holding only the keys put before it. A null companion.client, for example, yields an
        // empty object.
        try {
            String id = companion.client.id;
            // Color.green(0) takes the green byte of colour 0, which is 0, so the key is always
            // 6689.
            int key = Color.green(0) + 6689;
            char[] encoded = {'\uf8d1', '\ue2e1', '\ucc82', '\ub69a', '\u9050'};
            Object[] decoded = new Object[1];
            decodeString(key, encoded, decoded);
            // The decoded text is interned and used as the key under which the client id is
            // stored.
            nature.put(((String) decoded[0]).intern(), id);
            nature.put("nid", nid);
            nature.put("url", url);
            nature.put("data", data);
            nature.put("header", resource);
            // method is a byte, so it is stored as its numeric value.
            nature.put("method", method);
            nature.put("time", time);
        } catch (Throwable e) {
        }

        int lastStep = accessState + 41;
        separatorState = lastStep % 128;
        lastStep %= 2;
        return nature;
    }

    // Decodes an encoded character array into resourceArr[0].
    private static void decodeString(int key, char[] fontArr, Object[] resourceArr) {
        int ignored = 2 % 2;
        // One CipherState carries both the key and the running index. Neither loop changes
        // state.index itself, so each loop ends only because CipherStep.advance moves the index
        // forward.
        CipherState state = new CipherState();
        state.key = key;
        long[] nature = new long[fontArr.length];
        state.index = 0;

        while (state.index < fontArr.length) {
            int axis = stepCounter + 101;
            stepIndex = axis % 128;
            axis %= 2;
            // Each char passes through GZipEncoding.t with the shared state and is then XORed with
            // a mask formed from two fixed longs.
            nature[state.index] = GZipEncoding.t(fontArr[state.index], state, state) ^ (xorKey ^ 0xe542919d462fd653L);
            CipherStep.advance(state, state);
        }

        char[] growable = new char[fontArr.length];
        // The index is reset so the second pass narrows each long back to a char in the same
        // order.
        state.index = 0;

        while (state.index < fontArr.length) {
            int toAnimate = stepCounter + 43;
            stepIndex = toAnimate % 128;
            if (toAnimate % 2 == 0) {
                growable[state.index] = (char) ((int) nature[state.index]);
                CipherStep.advance(state, state);
                ((Object) null).hashCode();
                throw null;
            }

            growable[state.index] = (char) ((int) nature[state.index]);
            CipherStep.advance(state, state);
        }

        String src = new String(growable);
        int symbol = stepIndex + 7;
        stepCounter = symbol % 128;
        symbol %= 2;
        Object result;
        if (symbol != 0) {
            int trap = 8 / 0;
            result = src;
        } else {
            result = src;
        }

        // The result is returned through the one-element array, and the caller reads it from
        // decoded[0].
        resourceArr[0] = result;
    }
}
