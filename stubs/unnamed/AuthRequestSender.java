// Stand-in for the merchant's 3DS server (a payment service): see below.
package unnamed;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The 3DS server (the merchant's 3-D Secure server behind serverUrl) as the authentication screen
 * reaches it. A payment service: this is a plain stand-in, the host or a test hands in a
 * {@link ThreeDsServer} that answers each request; with none, sending fails as a connection error.
 * Answers come on the calling thread.
 */
public final class AuthRequestSender {
    public interface ResponseCallback {
        void onSuccess(String bodyString, String bodyHash);

        /** The server answered with an error. */
        void onError(Exception e);

        /** The server could not be reached. */
        void onFailure(Exception e);
    }

    /** Answers one request (the URL and the JSON body) with the response body. */
    public interface ThreeDsServer {
        String answer(String url, String body) throws Exception;
    }

    private static volatile ThreeDsServer server;

    private AuthRequestSender() {
    }

    public static void setServer(ThreeDsServer value) {
        server = value;
    }

    static void send(Context context, String url, JSONObject params, boolean post, ResponseCallback callback) {
        ThreeDsServer current = server;
        if (current == null) {
            callback.onFailure(new IOException("No connection to the 3DS server"));
            return;
        }
        String body;
        String hash;
        try {
            body = current.answer(url, params.toString());
            hash = Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                    .digest(body.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(body, hash);
    }
}
