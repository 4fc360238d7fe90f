/*
 * Holds four optional client details (library version, epoch, sequence number, install UUID) and
 * converts them to and from JSON through the JsonModel read and write pair. readFromJson
 * overwrites every field except the install id, which keeps its old value when its key is absent.
 * writeToJson hands all four values to JsonUtils in a fixed order. equals and hashCode both cover
 * the same four fields, and a null field counts as a value of its own.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ClientInfo implements JsonModel {
  /**
   * These key names are used by both readFromJson and writeToJson, so renaming one changes both
   * the written and the accepted format.
   */
  private static final String KEY_LIB_VER = "libVer";
  private static final String KEY_SEQ = "seq";
  private static final String KEY_INSTALL_ID = "installId";
  private static final String KEY_EPOCH = "epoch";

  private String libVersion;
  private String epoch;
  private Long sequence;
  private UUID installId;

  public String getLibVersion() {
    return libVersion;
  }

  public void setLibVersion(final String libVersion) {
    this.libVersion = libVersion;
  }

  public String getEpoch() {
    return epoch;
  }

  public void setEpoch(final String epoch) {
    this.epoch = epoch;
  }

  public Long getSequence() {
    return sequence;
  }

  public void setSequence(final Long sequence) {
    this.sequence = sequence;
  }

  public UUID getInstallId() {
    return installId;
  }

  public void setInstallId(final UUID installId) {
    this.installId = installId;
  }

  @Override
  public void readFromJson(final JSONObject json) throws JSONException {
    // A null fallback leaves the field null, not an empty string, when the key is missing.
    setLibVersion(json.optString(KEY_LIB_VER, null));
    setEpoch(json.optString(KEY_EPOCH, null));
    setSequence(JsonUtils.optLong(json, KEY_SEQ));
    // The has check keeps UUID.fromString from running on an absent key. A present but malformed
    // id makes fromString throw IllegalArgumentException out of readFromJson.
    if (json.has(KEY_INSTALL_ID)) {
      setInstallId(UUID.fromString(json.getString(KEY_INSTALL_ID)));
    }
  }

  @Override
  public void writeToJson(final JSONStringer stringer) throws JSONException {
    JsonUtils.writeValue(stringer, KEY_LIB_VER, getLibVersion());
    JsonUtils.writeValue(stringer, KEY_EPOCH, getEpoch());
    JsonUtils.writeValue(stringer, KEY_SEQ, getSequence());
    JsonUtils.writeValue(stringer, KEY_INSTALL_ID, getInstallId());
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ClientInfo data = (ClientInfo) o;

    if (libVersion != null ? !libVersion.equals(data.libVersion) : data.libVersion != null) {
      return false;
    }
    if (epoch != null ? !epoch.equals(data.epoch) : data.epoch != null) {
      return false;
    }
    if (sequence != null ? !sequence.equals(data.sequence) : data.sequence != null) {
      return false;
    }
    return installId != null ? installId.equals(data.installId) : data.installId == null;
  }

  @Override
  public int hashCode() {
    // Each null field adds 0 and each step multiplies by 31, so objects that are equal hash the
    // same, and an all-null object hashes to 0.
    int result = libVersion != null ? libVersion.hashCode() : 0;
    result = 31 * result + (epoch != null ? epoch.hashCode() : 0);
    result = 31 * result + (sequence != null ? sequence.hashCode() : 0);
    result = 31 * result + (installId != null ? installId.hashCode() : 0);
    return result;
  }
}
