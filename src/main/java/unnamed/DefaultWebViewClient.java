package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirara.android.ChallengeInfoFragment;

/**
 * Web client of the HTML challenge: the ACS page submits its form to the reserved address
 * https://emv3ds/challenge; that navigation is not loaded but submitted as the challenge HTML data
 * entry (the form's query string). Other navigations are not loaded either.
 */
public class DefaultWebViewClient extends WebViewClient {
    private final ChallengeInfoFragment fragment;

    public DefaultWebViewClient(ChallengeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if ("emv3ds".equalsIgnoreCase(uri.getHost()) && "/challenge".equalsIgnoreCase(uri.getPath())) {
            fragment.callback.onSubmit(new ChallengeInfoFragment.SubmitData().setChallengeData(uri.getEncodedQuery()));
        }
        return true;
    }
}
