package unnamed;

import android.app.Activity;

import com.norvitix.android.ui.activity.webview.WebViewActivity;

/**
 * Opens a link from a screen: WebViewActivity shows it, or hands it to the deep-link handler first
 * when the link is one of the app's own.
 */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(WebViewActivity.createCommonIntent(activity, url));
    }

    public static void open(Activity activity, String url) {
        openUrl(activity, url);
    }
}
