/*
 * Callback with one method for a JSON object result, one for text.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultListener {

    void onJsonResult(JSONObject jsonObject);

    void onStringResult(String text);
}
