package unnamed;

import android.webkit.WebView;

import com.iab.omid.library.vpon.publisher.AdSessionStatePublisher;

public class WebViewSessionPublisher extends AdSessionStatePublisher {
    /**
     * A null web view skips the settings change but is still passed on below.
     */
    public WebViewSessionPublisher(WebView webView) {
        // JavaScript is switched on for the web view before it is handed to the publisher.
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }

        SH_(webView);
    }
}
