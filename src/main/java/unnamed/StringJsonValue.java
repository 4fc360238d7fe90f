/*
 * Holds a JSON value of type string, stored under the "value" key next to whatever fields
 * BaseJsonValue reads and writes. readJson and writeJson run the superclass first, so the base
 * fields come before "value" in the output. equals and hashCode add the value to the superclass
 * versions, and two null values count as equal.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * 字符串类型
 */
public class StringJsonValue extends BaseJsonValue {

    public static final String TYPE = "string";

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void readJson(JSONObject jsonObject) throws JSONException {
        super.readJson(jsonObject);
        // getString throws JSONException when "value" is absent, so reading fails instead of
        // leaving the value null.
        setValue(jsonObject.getString("value"));
    }

    @Override
    public void writeJson(JSONStringer stringer) throws JSONException {
        super.writeJson(stringer);
        stringer.key("value").value(getValue());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes keeps a subclass instance from equaling a plain StringJsonValue.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        StringJsonValue that = (StringJsonValue) o;

        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null value contributes 0, the usual 31-multiplier mix over the superclass hash.
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
