package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Named entry that is stored as JSON together with its type.
 */
public abstract class ServerApiBizHandler implements JsonStorable {
  private String name;

  /**
   * @return the entry's name.
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the entry's name.
   * @param nameString the new name
   */
  public void setName(String nameString) {
    this.name = nameString;
  }

  @Override
  public void readJson(JSONObject jsonDRM) throws JSONException {
    // Rejects JSON whose "type" differs from getType, so an entry is only read back by the
    // matching subclass. A missing key throws JSONException.
    if (!jsonDRM.getString("type").equals(getType())) {
      throw new JSONException("Invalid type");
    }

    setName(jsonDRM.getString("name"));
  }

  @Override
  public void writeJson(JSONStringer jsonStringer) throws JSONException {
    // The caller must already have opened an object on jsonStringer and must close it afterwards.
    jsonStringer.key("type");
    jsonStringer.value(getType());
    jsonStringer.key("name");
    jsonStringer.value(getName());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class, so subclasses sharing a name are never equal.
    if (o == null || getClass() != o.getClass()) return false;

    ServerApiBizHandler that = (ServerApiBizHandler) o;

    // Only the name is compared, and two null names count as equal.
    return name != null ? name.equals(that.name) : that.name == null;
  }

  @Override
  public int hashCode() {
    return name != null ? name.hashCode() : 0;
  }

  /**
   * Gets the type identifier of the implementer of this method.
   */
  public abstract String getType();
}
