/*
 * Adds a name string to the parent's JSON reading and writing and to its equality and hashing,
 * with each method delegating to the parent first.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class LogWithNameAndProperties extends BottomSheetScaffoldKtStandardBottomSheet4 {
    private String isCompatVectorFromResourcesEnabled;

    public String getJSHierarchy() {
        return this.isCompatVectorFromResourcesEnabled;
    }

    public void getAuthRequestContext(String name) {
        this.isCompatVectorFromResourcesEnabled = name;
    }

    @Override
    public void getAuthRequestContext(JSONObject object) throws JSONException {
        super.getAuthRequestContext(object);
        this.getAuthRequestContext(object.getString("name"));
    }

    @Override
    public void getPercentDownloaded(JSONStringer stringer) throws JSONException {
        // Writes the parent's keys before adding "name" to the same object being built.
        super.getPercentDownloaded(stringer);
        stringer.key("name").value(this.getJSHierarchy());
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other != null && this.getClass() == other.getClass()) {
            if (!super.equals(other)) {
                return false;
            } else {
                LogWithNameAndProperties info = (LogWithNameAndProperties)other;
                // Names compare null-safely: two null names match, while a null and a non-null
                // name do not.
                result = this.isCompatVectorFromResourcesEnabled != null ? this.isCompatVectorFromResourcesEnabled.equals(info.isCompatVectorFromResourcesEnabled) : info.isCompatVectorFromResourcesEnabled == null;
                return result;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        int baseHash = super.hashCode();
        // Mixes the name into the parent hash with multiplier 31, using 0 for a null name,
        // consistent with equals.
        int hash = baseHash * 31 + (this.isCompatVectorFromResourcesEnabled != null ? this.isCompatVectorFromResourcesEnabled.hashCode() : 0);
        return hash;
    }
}
