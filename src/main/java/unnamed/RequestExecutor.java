package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Interface for classes that perform requests.
 */
public interface RequestExecutor {
    /**
     * Perform the request.
     * @throws VolleyError if there is a problem executing the request
     */
    HttpResult performRequest(Request<?> request) throws VolleyError;
}
