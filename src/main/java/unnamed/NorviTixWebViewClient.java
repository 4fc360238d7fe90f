package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.utils.DeviceUtil;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's WebViewClient. Links inside the page are loaded in the same WebView with the app's
 * request headers and the current page as referer. Its router (dispatch, selector 1, arguments
 * {url, context}) gives the headers for a URL: the app language for every page; the device id and
 * the signed-in user's token only for the app's own API hosts.
 */
public class NorviTixWebViewClient extends WebViewClient {

    protected final WebView webView;
    protected final Context context;
    protected final String tag;

    public NorviTixWebViewClient(WebView webView, Context context, String tag) {
        this.webView = webView;
        this.context = context;
        this.tag = tag;
    }

    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selector reduces to first + second; the third argument has no effect.
        int selector = first * 306 + 610 + second * 306 + (~(first | second) | ~(first | third)) * 305
                + (~(first | ~third) | ~second) * 305;
        return selector == 1 ? getRequestHeaders((String) args[0], (Context) args[1]) : null;
    }

    private static Map<String, String> getRequestHeaders(String url, Context context) {
        Map<String, String> headers = new HashMap<>();
        if (context == null) {
            return headers;
        }
        headers.put("Accept-Language", context.getString(R.string.accept_language));
        if (isAppHost(url) && "https".equalsIgnoreCase(Uri.parse(url).getScheme())) {
            headers.put("X-deviceId", DeviceUtil.getDeviceUUID(context));
            String accessToken = AuthStore.getOAuthAccessToken();
            if (!StringUtils.isEmpty(accessToken)) {
                headers.put("Authorization", "Bearer " + accessToken);
            }
        }
        return headers;
    }

    private static boolean isAppHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (CountryEnum country : CountryEnum.values()) {
            if (host.equalsIgnoreCase(Uri.parse(ApiConstants.getNorviTixApiEndpoint(country)).getHost())
                    || host.equalsIgnoreCase(Uri.parse(ApiConstants.getNorviTixHttpsApiEndpoint(country)).getHost())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            loadUrlWithReferer(view, context, url);
            return true;
        }
        return false;
    }

    /**
     * Loads the link in the WebView with the headers for it and the current page as referer.
     */
    protected void loadUrlWithReferer(WebView webView, Context context, String url) {
        @SuppressWarnings("unchecked")
        Map<String, String> headers = (Map<String, String>) dispatch(new Object[]{url, context}, 2144442999, -2144442998, (int) System.currentTimeMillis());
        String referer = webView.getUrl();
        if (referer != null) {
            headers.put("Referer", referer);
        }
        Log.d(tag, "load " + url);
        webView.loadUrl(url, headers);
    }
}
