/*
 * Interface with one no-argument method that returns an org.json JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface SwitchButtoninitListener1 {
   JSONObject setCustomHttpHeaders();
}
