/*
 * Turns a JSON object's typedProperties array into a list of handlers. Each element's type string
 * picks the handler class, and that handler then reads the rest of the element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyParser {
    public static PropertyHandler createHandler(String str) throws JSONException {
        if ("boolean".equals(str)) {
            return new BooleanHandler();
        }
        if ("dateTime".equals(str)) {
            return new DateTimeHandler();
        }
        if ("double".equals(str)) {
            return new DoubleHandler();
        }
        if ("long".equals(str)) {
            return new LongHandler();
        }
        if ("string".equals(str)) {
            return new StringHandler();
        }
        // Matching is exact and case-sensitive. A null or unknown type throws, which aborts the
        // whole parse.
        throw new JSONException("Unsupported type: " + str);
    }

    public static List<PropertyHandler> parseProperties(JSONObject json) throws JSONException {
        JSONArray propArray = json.optJSONArray("typedProperties");

        // A missing or non-array typedProperties gives null rather than an empty list, so callers
        // must check for it.
        if (propArray != null) {
            List<PropertyHandler> handlers = new ArrayList<>(propArray.length());
            for (int i = 0; i < propArray.length(); i++) {
                // getJSONObject and getString throw JSONException when an element is not an object
                // or has no type.
                JSONObject obj = propArray.getJSONObject(i);
                PropertyHandler handler = createHandler(obj.getString("type"));
                handler.readJson(obj);

                handlers.add(handler);
            }
            return handlers;
        }

        return null;
    }
}
