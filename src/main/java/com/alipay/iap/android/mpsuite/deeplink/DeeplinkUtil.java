/*
 * Deep-link helpers: flattening share parameters into a decoded map, swapping one query parameter
 * in a Uri, and opening a scanned string through Griver when it names an app id and has a scheme.
 */
package com.alipay.iap.android.mpsuite.deeplink;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.griver.core.Griver;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeeplinkUtil {

    /**
     * Builds a query from the app id, the other _ariver_ entries and a split path, then parses it
     * back so the values come out decoded; keys without the _ariver_ prefix are dropped. Example:
     * {_ariver_appid=A, _ariver_path=pages/index?x=1&y=2} gives _ariver_appid=A,
     * _ariver_path=pages/index and query=x=1&y=2.
     */
    public static Map<String,String> parseShareParam(Map<String, String> params) {
        // A missing app id becomes the text null. The loop appends the appid entry a second time,
        // and getQueryParameter returns the first copy.
        String deeplink = String.format("https://arbitrary.domain/?_ariver_appid=%s", params.get("_ariver_appid"));
        String path = "";
        String query = "";
        for (Map.Entry<String, String> entry : params.entrySet()){
            if ("_ariver_path".equals(entry.getKey())) {
                int indexOfQueryStart = entry.getValue().indexOf("?");
                if (indexOfQueryStart >= 0) {
                    path = "&_ariver_path=" + entry.getValue().substring(0, indexOfQueryStart);
                } else {
                    path = "&_ariver_path=" + entry.getValue();
                }
                StringBuilder sb = new StringBuilder();
                // The path gets a host, plus a leading slash if it lacks one, only so that Uri can
                // parse out its query parameters.
                Uri parse = Uri.parse(String.format("http://test%s", entry.getValue().startsWith("/") ? entry.getValue() : "/" + entry.getValue()));
                for (String name : parse.getQueryParameterNames()){
                    if (sb.length() != 0) sb.append("&");
                    sb.append(name).append("=").append(parse.getQueryParameter(name));
                }
                try {
                    // The inner query is URL-encoded so that its & and = characters stay inside
                    // the single value of the outer query parameter.
                    query = "&query=" + URLEncoder.encode(sb.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                    query = "&query=";
                }
                deeplink += path;
                deeplink += query;
            } else if (entry.getKey().startsWith("_ariver_")){
                deeplink += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        Uri uri = Uri.parse(deeplink);
        Map<String, String> paramsNew = new HashMap<>();
        for (String key: uri.getQueryParameterNames()) {
            paramsNew.put(key, uri.getQueryParameter(key));
        }
        return paramsNew;
    }

    /**
     * Rebuilds the query in the original name order, with key's value replaced. A key that is not
     * present is not added, and a repeated name keeps only its first value.
     */
    public static Uri replaceUriParameter(Uri uri, String key, String newValue) {
        final Set<String> params = uri.getQueryParameterNames();
        final Uri.Builder newUri = uri.buildUpon().clearQuery();
        for (String param : params) {
            newUri.appendQueryParameter(param, param.equals(key) ? newValue : uri.getQueryParameter(param));
        }

        return newUri.build();
    }

    /**
     * Returns true only after passing the string to Griver. That needs the string to be non-null,
     * to contain _ariver_appid and to parse as a URI with a scheme; parse failures are logged and
     * return false.
     */
    public static boolean openMiniprogramIfValid(String value, Context context) {
        boolean opened = false;
        if (value != null && value.contains("_ariver_appid")) {
            try {
                URI uri = new URI(value);
                if (!uri.isAbsolute()) {
                    // urls without a scheme are rejected
                    throw new URISyntaxException(value, "missing scheme component", 0);
                }
                Griver.openUrl(context, value, null);
                opened = true;
            } catch (URISyntaxException ex) {
                Log.e("Uri Parse failure", ex.toString(), ex);
            }
        }
        return opened;
    }
}
