/*
 * A web view client for a challenge screen that sends only URLs with the challenge prefix to
 * handleChallengeUrl. The prefix test ignores case. Navigation is always overridden, so the
 * WebView never loads a page through navigation itself, and other URLs are only logged.
 * Intercepted requests that match the prefix stop the page load and are answered through
 * loadResponse. Other GET requests are also answered through loadResponse, and every other method
 * is left to the WebView.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.brirara.android.A;

public final class ChallengeWebViewClient extends BaseChallengeWebViewClient {

  private static final String TAG = "r";

  public ChallengeWebViewClient(A threeDSActivity) {
    super(threeDSActivity);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
    String url = request.getUrl().toString();

    if (url.toLowerCase().startsWith("https://emv3ds/challenge")) {
      handleChallengeUrl(url);
    } else {
      Log.d(TAG,"*************SKIPPED LOADING URL****************");
      Log.d(TAG,url);
    }
    return true;
  }



  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
    // Only the prefix test ignores case; handleChallengeUrl and loadResponse receive the URL as
    // requested, as in shouldOverrideUrlLoading.
    String s = request.getUrl().toString();

    if (s.toLowerCase().startsWith("https://emv3ds/challenge")) {

      // Interception runs off the UI thread, so stopLoading is posted to the UI thread, and the
      // challenge is handled without waiting for it.
      hostFragment.getActivity().runOnUiThread(new Runnable(){
        @Override
        public void run() {
          webView.stopLoading();
        }
      });

      handleChallengeUrl(s);
      return loadResponse(s);
    }

    if ("GET".equalsIgnoreCase(request.getMethod())) {
      return loadResponse(s);
    }

    // Return null to let WebView handle other methods
    return null;
  }
}
