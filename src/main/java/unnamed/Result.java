package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Result<T> {

    public final T data;

    public final Cache.Entry cacheEntry;

    public final VolleyError error;

    public boolean cacheHit = false;

    /**
     * Success depends only on error, so a successful result may carry null data or a null cache
     * entry.
     */
    public boolean isSuccess() {
        return error == null;
    }

    private Result(T data, Cache.Entry cacheEntry) {
        this.data = data;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * On failure, data and cacheEntry are always null.
     */
    private Result(VolleyError error) {
        this.data = null;
        this.cacheEntry = null;
        this.error = error;
    }

    /**
     * Returns a successful response containing the parsed result.
     */
    public static <T> Result<T> success(T data, Cache.Entry cacheEntry) {
        return new Result<>(data, cacheEntry);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Result<T> failure(VolleyError error) {
        return new Result<>(error);
    }

    /**
     * Callback interface for delivering parsed responses.
     */
    public interface Listener<T> {
        /**
         * Called when a response is received.
         */
        void onResponse(T response);
    }

    /**
     * Callback interface for delivering error responses.
     */
    public interface ErrorListener {
        /**
         * Called when an error has occurred.
         */
        void onErrorResponse(VolleyError error);
    }
}
