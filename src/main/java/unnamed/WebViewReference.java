/*
 * Weak reference to a WebView, so that holding it here does not keep the view from being garbage
 * collected.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewReference extends WeakReference<WebView> {

    public WebViewReference (WebView webView)
    {
        super(webView);
    }
}
