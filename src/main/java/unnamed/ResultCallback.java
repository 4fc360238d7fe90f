/*
 * Callback that receives a duration, a JSON result and a completion signal.
 */
package unnamed;

import org.json.JSONObject;

public interface ResultCallback {

    void onDuration(long duration);

    void onResult(JSONObject jsonObject);

    void onComplete();

}
