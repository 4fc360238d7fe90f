/*
 * Client authentication that sends no secret. getRequestParameters returns only client_id mapped
 * to the given id, and getRequestHeaders returns null. A single shared instance exists, since the
 * constructor is private.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import net.openid.appauth.ClientAuthentication;

public class NoneClientAuthentication implements ClientAuthentication {
    public static final String NAME = "none";
    public static final NoneClientAuthentication INSTANCE = new NoneClientAuthentication();

    private NoneClientAuthentication() {
    }

    @Override // net.openid.appauth.ClientAuthentication
    public Map<String, String> getRequestParameters(String clientId) {
        return Collections.singletonMap("client_id", clientId);
    }

    @Override // net.openid.appauth.ClientAuthentication
    public Map<String, String> getRequestHeaders(String clientId) {
        return null;
    }
}
