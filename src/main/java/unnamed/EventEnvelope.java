/*
 * Holds the common fields of an event envelope and converts them to and from JSON. read fills the
 * fields from a JSONObject and hands the nested ext and data objects to fresh EventExtensions and
 * EventData instances. write emits the same keys into a JSONStringer. The timestamp is kept by
 * BaseEventLog and passes through JsonDates in both directions. equals and hashCode cover every
 * field declared here, on top of the superclass check.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class EventEnvelope extends BaseEventLog {
  private static final String VER_KEY = "ver";
  private static final String NAME_KEY = "name";
  private static final String TIME_KEY = "time";
  private static final String POP_SAMPLE_KEY = "popSample";
  private static final String I_KEY = "iKey";
  private static final String FLAGS_KEY = "flags";
  private static final String CV_KEY = "cV";
  private static final String EXT_KEY = "ext";
  private static final String DATA_KEY = "data";

  private String ver;
  private String name;
  private Double popSample;
  private String iKey;
  private Long flags;
  private String cV;
  private EventExtensions ext;
  private EventData data;

  public String getVersion() {
    return ver;
  }

  public void setVersion(String version) {
    this.ver = version;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Double getPopSample() {
    return popSample;
  }

  public void setPopSample(Double popSample) {
    this.popSample = popSample;
  }

  public String getIKey() {
    return iKey;
  }

  public void setIKey(String iKey) {
    this.iKey = iKey;
  }

  public Long getFlags() {
    return flags;
  }

  public void setFlags(Long flags) {
    this.flags = flags;
  }

  public String getCv() {
    return cV;
  }

  public void setCv(String cV) {
    this.cV = cV;
  }

  public EventExtensions getExt() {
    return ext;
  }

  public void setExt(EventExtensions ext) {
    this.ext = ext;
  }

  public EventData getData() {
    return data;
  }

  public void setData(EventData data) {
    this.data = data;
  }

  @Override
  public void read(JSONObject jsonObj) throws JSONException {
    // ver, name and time are required: getString throws JSONException when any of them is missing,
    // which ends the read with only the fields set so far changed.
    setVersion(jsonObj.getString(VER_KEY));
    setName(jsonObj.getString(NAME_KEY));
    setTimestamp(JsonDates.parseDate(jsonObj.getString(TIME_KEY)));

    // Optional fields
    if (jsonObj.has(POP_SAMPLE_KEY)) {
      // Runs only when the key exists; otherwise popSample keeps whatever it held before this
      // read, whereas iKey and cV below are reset to null when absent.
      setPopSample(jsonObj.getDouble(POP_SAMPLE_KEY));
    }
    setIKey(jsonObj.optString(I_KEY, null));
    setFlags(JsonFields.readLong(jsonObj, FLAGS_KEY));
    setCv(jsonObj.optString(CV_KEY, null));

    if (jsonObj.has(EXT_KEY)) {
      // A new EventExtensions is built for each read; when ext is absent, the previous ext is
      // kept.
      EventExtensions extFromJson = new EventExtensions();
      extFromJson.read(jsonObj.getJSONObject(EXT_KEY));
      setExt(extFromJson);
    }

    if (jsonObj.has(DATA_KEY)) {
      EventData dataFromJson = new EventData();
      dataFromJson.read(jsonObj.getJSONObject(DATA_KEY));
      setData(dataFromJson);
    }
  }

  @Override
  public void write(JSONStringer jsonStringer) throws JSONException {
    // Emits bare key/value pairs, so the caller must already have opened an enclosing object on
    // the stringer and must close it afterwards; ver, name and time are written unconditionally.
    jsonStringer.key(VER_KEY).value(getVersion());
    jsonStringer.key(NAME_KEY).value(getName());
    jsonStringer.key(TIME_KEY).value(JsonDates.formatDate(getTimestamp()));
    JsonFields.writeIfPresent(jsonStringer, POP_SAMPLE_KEY, getPopSample());
    JsonFields.writeIfPresent(jsonStringer, I_KEY, getIKey());
    JsonFields.writeIfPresent(jsonStringer, FLAGS_KEY, getFlags());
    JsonFields.writeIfPresent(jsonStringer, CV_KEY, getCv());

    // Ext
    if (getExt() != null) {
      // The nested object is opened here and closed after the child has written into it, so the
      // child's pairs land under the ext key.
      jsonStringer.key(EXT_KEY).object();
      getExt().write(jsonStringer);
      jsonStringer.endObject();
    }

    // Data
    if (getData() != null) {
      jsonStringer.key(DATA_KEY).object();
      getData().write(jsonStringer);
      jsonStringer.endObject();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means two instances of different concrete subclasses are never
    // equal, even with identical fields.
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    EventEnvelope that = (EventEnvelope) o;

    if (ver != null ? !ver.equals(that.ver) : that.ver != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (popSample != null ? !popSample.equals(that.popSample) : that.popSample != null) {
      return false;
    }
    if (iKey != null ? !iKey.equals(that.iKey) : that.iKey != null) return false;
    if (flags != null ? !flags.equals(that.flags) : that.flags != null) return false;
    if (cV != null ? !cV.equals(that.cV) : that.cV != null) return false;
    if (ext != null ? !ext.equals(that.ext) : that.ext != null) return false;
    return data != null ? data.equals(that.data) : that.data == null;

  }

  @Override
  public int hashCode() {
    // Folds in each field compared by equals with multiplier 31, nulls counting as 0; with all
    // eight fields null the result is super.hashCode() times 31 to the eighth power, in int
    // arithmetic that may wrap.
    int result = super.hashCode();
    result = 31 * result + (ver != null ? ver.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (popSample != null ? popSample.hashCode() : 0);
    result = 31 * result + (iKey != null ? iKey.hashCode() : 0);
    result = 31 * result + (flags != null ? flags.hashCode() : 0);
    result = 31 * result + (cV != null ? cV.hashCode() : 0);
    result = 31 * result + (ext != null ? ext.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }
}
