package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Campaign page HTML blocks (CampaignDetailFragment): the body is shown in UTF-8 and its links open
 * in the external browser, as the landmark detail row does; the campaign website opens in the
 * app's web view, as the landmark rows' website link does.
 */
public final class WebContentUtil {
    private WebContentUtil() {
    }

    public static void loadHtml(WebView webView, String html, final Activity activity) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
    }

    public static void openWebsite(Activity activity, String url) {
        UrlOpener.openUrl(activity, url);
    }
}
