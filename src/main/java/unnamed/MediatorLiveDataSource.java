/*
 * Holds a name and version pair that is read from and written to JSON under the keys "name" and
 * "ver", and compares by value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class MediatorLiveDataSource implements GriverSwipeRefreshLayoutWMLAScrollerInfo {
    private static final String NAME = "name";
    private static final String VERSION = "ver";

    private String name;
    private String version;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void read(final JSONObject json) {
        // Each read overwrites both fields, and a missing key sets the field to null.
        setName(json.optString(NAME, null));
        setVersion(json.optString(VERSION, null));
    }

    @Override
    public void write(final JSONStringer writer) throws JSONException {
        // Writes under the same keys that read uses.
        FilterBarType.writeValue(writer, NAME, getName());
        FilterBarType.writeValue(writer, VERSION, getVersion());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MediatorLiveDataSource that = (MediatorLiveDataSource) o;

        // Two null names count as equal; a null and a non-null name do not.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return version != null ? version.equals(that.version) : that.version == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // With name null and version "a", the result is 31*0 + 97 = 97, which matches equals for
        // null fields.
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }
}
