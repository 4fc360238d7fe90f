/*
 * Models a handled-error event that round-trips through JSON: read requires an "id" string and
 * builds an ExceptionModel only when an "exception" object exists, and write emits the same keys
 * after the base fields. equals and hashCode extend the base comparison with id and exception, so
 * added fields belong in both.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class HandledErrorEvent extends BaseEvent {

    public static final String TYPE_HANDLED_ERROR = "handledError";
    private static final String KEY_EXCEPTION = "exception";

    private UUID id;

    private ExceptionModel exception;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public ExceptionModel getException() {
        return exception;
    }

    public void setException(ExceptionModel exception) {
        this.exception = exception;
    }

    @Override
    public void read(JSONObject object) throws JSONException {
        super.read(object);
        // A missing "id" makes getString throw JSONException, and a malformed one makes
        // UUID.fromString throw IllegalArgumentException.
        setId(UUID.fromString(object.getString("id")));
        if (object.has(KEY_EXCEPTION)) {
            JSONObject exception = object.getJSONObject(KEY_EXCEPTION);
            ExceptionModel exceptionInfo = new ExceptionModel();
            exceptionInfo.read(exception);
            setException(exceptionInfo);
        }
    }

    @Override
    public void write(JSONStringer writer) throws JSONException {
        super.write(writer);
        writer.key("id").value(getId());
        // A null exception writes no key, which read also leaves null, so the field survives a
        // round trip.
        if (getException() != null) {
            writer.key(KEY_EXCEPTION).object();
            exception.write(writer);
            writer.endObject();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        HandledErrorEvent that = (HandledErrorEvent) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return exception != null ? exception.equals(that.exception) : that.exception == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes the same fields equals compares, so equal events hash alike.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (exception != null ? exception.hashCode() : 0);
        return result;
    }

    @Override
    public String getType() {
        return TYPE_HANDLED_ERROR;
    }
}
