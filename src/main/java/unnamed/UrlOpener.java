package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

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

    /**
     * fullScreen shows the page without the app's toolbar.
     */
    public static void openUrl(Activity activity, String url, boolean fullScreen) {
        activity.startActivity(fullScreen ? WebViewActivity.createFullScreenIntent(activity, url)
                : WebViewActivity.createCommonIntent(activity, url));
    }

    /**
     * The page's result comes back to fragment's onActivityResult under requestCode; title, when
     * given, is the screen title.
     */
    public static void openUrlForResult(Fragment fragment, String url, String title, int requestCode) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = WebViewActivity.createCommonIntent(fragment.getActivity(), url);
        if (title != null && !title.isEmpty()) {
            intent.putExtra("title", title);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
