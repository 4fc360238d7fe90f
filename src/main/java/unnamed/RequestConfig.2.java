/*
 * A mutable holder for request settings with plain setters and getters and no validation.
 * References stay null and enabled stays false until they are set.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public class RequestConfig
{
    private String requestId;
    private String userAgent;
    /**
     * Reads false until setEnabled(true) is called.
     */
    private boolean enabled;
    private RequestListener listener;
    private Activity activity;
    private String token;
    /**
     * setHeaders stores the caller's map reference directly, so later changes to that map show
     * through getHeaders.
     */
    private Map<String, String> headers;
    private String url;
    
    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }
    
    public void setUserAgent(final String userAgent) {
        this.userAgent = userAgent;
    }
    
    public void setListener(final RequestListener listener) {
        this.listener = listener;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public void setActivity(final Activity activity) {
        this.activity = activity;
    }
    
    public void setToken(final String token) {
        this.token = token;
    }
    
    public void setHeaders(final Map<String, String> headers) {
        this.headers = headers;
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public String getRequestId() {
        return this.requestId;
    }
    
    public String getUserAgent() {
        return this.userAgent;
    }
    
    public RequestListener getListener() {
        return this.listener;
    }
    
    public Activity getActivity() {
        return this.activity;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public Map<String, String> getHeaders() {
        return this.headers;
    }
    
    public String getUrl() {
        return this.url;
    }
}
