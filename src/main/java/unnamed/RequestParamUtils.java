package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

import java.util.List;

/**
 * Copies the query parameters of a paging "next" link (a URL or a bare query) into a request's
 * search keys, replacing keys already there.
 */
public final class RequestParamUtils {

    private RequestParamUtils() {
    }

    public static void addFromUrl(List<SearchKeyInfo> params, String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int start = url.indexOf('?');
        String query = start >= 0 ? url.substring(start + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            SearchKeyUtils.putSearchKey(params, Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)), true, name);
        }
    }
}
