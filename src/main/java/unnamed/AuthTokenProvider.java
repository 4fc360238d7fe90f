/*
 * Supplies an auth token, throwing Volley's AuthFailureError when none can be had, and invalidates
 * a given token.
 */
package unnamed;

import com.android.volley.AuthFailureError;

public interface AuthTokenProvider {
    String getAuthToken() throws AuthFailureError;

    void invalidateAuthToken(String authToken);
}
