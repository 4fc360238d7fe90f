package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * JSON writer callback.
 */
public interface JsonWriterCallback {

	/**
	 * Write the json string.
	 *
	 * @param json the json string
	 * @throws JSONException the json exception
	 */
	void writeJsonStringer(JSONStringer json) throws JSONException;

	/**
	 * Write the json object.
	 *
	 * @param json the json object
	 * @throws JSONException the json exception
	 */
	void writeJsonObject(JSONObject json) throws JSONException;

}
