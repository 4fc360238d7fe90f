/*
 * Routes WebView traffic for a challenge screen. URLs that start with the challenge prefix,
 * matched case-insensitively, go to handleChallengeUrl. Every top-level navigation is cancelled.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import com.brirara.android.A;

class ChallengeWebClient extends BaseWebViewClient {

    private final static String TAG = "k";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.toLowerCase().startsWith("https://emv3ds/challenge")) {
            handleChallengeUrl(url);
        } else {
            // Non-challenge navigations are only logged; the true return below still stops the
            // WebView from loading them.
            Log.d(TAG, "*************SKIPPED LOADING URL****************");
            Log.d(TAG, url);
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
        String lowerCaseUrl = url.toLowerCase();
        if (lowerCaseUrl.startsWith("https://emv3ds/challenge")) {
            // This callback runs off the UI thread, so stopLoading is posted to the activity's UI
            // thread, while handleChallengeUrl runs right away.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.stopLoading();
                }
            });
            handleChallengeUrl(url);
            return createResponse(url);
        } else if (!lowerCaseUrl.startsWith("data:text/html") && !lowerCaseUrl.startsWith("data:image/")) {
            return createResponse(url);
        }
        return null;
    }

    ChallengeWebClient(A fragment) {
        super(fragment);
    }
}
