/*
 * A network request whose response body is decoded with the charset named in its headers and then
 * parsed as a JSON array. The array is returned as a success result, together with cache data
 * derived from the same response. An unsupported charset or malformed JSON becomes an error result
 * wrapping a ParseError.
 */
package unnamed;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class RecyclerViewAdapter extends DataBinderMapper<JSONArray> {
    public RecyclerViewAdapter(String url, PreferenceFragmentCompatOnPreferenceStartFragmentCallback.ResultListener<JSONArray> listener, PreferenceFragmentCompatOnPreferenceStartFragmentCallback.FailureListener errorListener) {
        super(0, url, null, listener, errorListener);
    }

    @Override
    public PreferenceFragmentCompatOnPreferenceStartFragmentCallback<JSONArray> parseNetworkResponse(HttpResult response) {
        try {
            // The charset and the cache entry both come from DurationBuilder helpers applied to
            // this same response.
            return PreferenceFragmentCompatOnPreferenceStartFragmentCallback.success(new JSONArray(new String(response.data, DurationBuilder.parseCharset(response.headers))), DurationBuilder.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return PreferenceFragmentCompatOnPreferenceStartFragmentCallback.error(new ParseError(e));
        } catch (JSONException e2) {
            return PreferenceFragmentCompatOnPreferenceStartFragmentCallback.error(new ParseError(e2));
        }
    }
}
