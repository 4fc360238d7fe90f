package webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the HTML challenge: it can type a received one-time code into the page's first
 * input, and keeps the challenge form last loaded (reloaded for protocol 2.1.0 after a stop).
 */
public class ThreeDsWebView extends WebView {
    private static String savedHtml;

    public ThreeDsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String getSavedHtml() {
        return savedHtml;
    }

    public static void saveHtml(String html) {
        savedHtml = html;
    }

    public void insertCode(String code) {
        evaluateJavascript("(function(){var i=document.querySelector('input');if(i){i.value="
                + org.json.JSONObject.quote(code) + ";}})()", null);
    }
}
