/*
 * Holds one boolean and extends the TypedParam JSON form with a "value" key, reading and writing
 * it after the superclass fields, with equality and hashing that include the superclass state.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Parameter capturing boolean values.
 */
public class BooleanParam extends TypedParam {
    /**
     * Type name.
     */
    public static final String TYPE = "boolean";

    private boolean value;

    /**
     * Gets the value.
     *
     * @return the value
     */
    public boolean getValue() {
        return value;
    }

    /**
     * Sets the value.
     *
     * @param value the new value
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public void read(JSONObject serialized) throws JSONException {
        super.read(serialized);
        // Uses the same "value" key that write emits; if it is missing or not a boolean,
        // getBoolean throws and the superclass fields stay as already read.
        setValue(serialized.getBoolean("value"));
    }

    @Override
    public void write(JSONStringer destination) throws JSONException {
        super.write(destination);
        destination.key("value").value(getValue());
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a BooleanParam.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        BooleanParam that = (BooleanParam) o;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // True adds 1 and false adds 0 to 31 times the superclass hash.
        result = 31 * result + (value ? 1 : 0);
        return result;
    }
}
