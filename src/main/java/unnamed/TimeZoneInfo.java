/*
 * Holds one string value and converts it to and from JSON under the key "tz", with equality and
 * hashing based only on that value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TimeZoneInfo implements JsonConvertible {
    private static final String KEY = "tz";
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override // unnamed.JsonConvertible
    public void fromJson(JSONObject jsonObject) {
        // Because the fallback is null, a missing key yields null rather than an empty string.
        setValue(jsonObject.optString("tz", null));
    }

    @Override // unnamed.JsonConvertible
    public void toJson(JSONStringer jsonStringer) throws JSONException {
        JsonStringerUtils.writeValue(jsonStringer, "tz", getValue());
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimeZoneInfo other = (TimeZoneInfo) o;
        String str = this.value;
        String str2 = other.value;
        // Null-safe comparison: two instances whose values are both null are equal, which matches
        // hashCode returning 0 for null.
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.value;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
