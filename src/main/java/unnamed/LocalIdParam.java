/*
 * Carries one local id that round-trips through JSON under the "localId" key; equality and hashing
 * depend on that id alone, with null treated as a value of its own.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class LocalIdParam implements JsonModel {
    private static final String LOCAL_ID = "localId";
    private String localId;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    @Override
    public void fromJson(JSONObject jsonObject) {
        // The null fallback leaves the id null when the key is absent, not an empty string.
        setLocalId(jsonObject.optString(LOCAL_ID, null));
    }

    @Override
    public void toJson(JSONStringer jsonStringer) throws JSONException {
        JsonHelper.put(jsonStringer, LOCAL_ID, getLocalId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LocalIdParam that = (LocalIdParam) o;

        // Two params whose ids are both null compare equal, which matches hashCode giving 0 for
        // null.
        return localId != null ? localId.equals(that.localId) : that.localId == null;

    }

    @Override
    public int hashCode() {
        return localId != null ? localId.hashCode() : 0;
    }
}
