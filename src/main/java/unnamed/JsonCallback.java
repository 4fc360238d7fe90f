/*
 * Single-method callback through which a caller hands over a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

@Deprecated
public interface JsonCallback {

  void handle(final JSONObject inputJson);
}
