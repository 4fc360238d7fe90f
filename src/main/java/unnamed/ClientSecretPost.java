/*
 * Supplies AppAuth client authentication that sends the client id and secret as request
 * parameters, with no custom headers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import net.openid.appauth.ClientAuthentication;

public class ClientSecretPost implements ClientAuthentication {
    static final String CLIENT_ID = "client_id";
    static final String CLIENT_SECRET = "client_secret";
    public static final String CLIENT_SECRET_POST = "client_secret_post";

    /**
     * Set once in the constructor and copied into every parameter map built by
     * getPercentDownloaded.
     */
    private String clientSecret;

    public ClientSecretPost(String clientSecret) {
        this.clientSecret = JavaOnlyMap.getJSHierarchy(clientSecret, "clientSecret cannot be null");
    }

    @Override
    public final Map<String, String> getPercentDownloaded(String clientId) {
        // A new map is built on each call, so changes a caller makes to it do not reach later
        // requests.
        Map<String, String> params = new HashMap<>();
        params.put(CLIENT_ID, clientId);
        params.put(CLIENT_SECRET, clientSecret);

        return params;
    }

    @Override
    public final Map<String, String> setCustomHttpHeaders(String clientId) {
        // Returning null here means no header map is offered for any client id.
        return null;
    }
}
