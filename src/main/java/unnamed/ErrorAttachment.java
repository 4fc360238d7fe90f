package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * An attachment to an error: its id, the id of the error, a content type, a file name and the
 * raw data. It is read from and written to JSON.
 */
public class ErrorAttachment extends JsonLog {

  /**
   * Content type for a text payload.
   */
  public static final String MIME_TEXT_PLAIN = "text/plain";
  /**
   * Attachment type name used in JSON marshalling.
   */
  public static final String ERROR_ATTACHMENT = "errorAttachment";
  static final String KEY_DATA = "data";
  static final Charset UTF_8 = Charset.forName("UTF-8");
  private static final String KEY_ERROR_ID = "errorId";
  private static final String KEY_CONTENT_TYPE = "contentType";
  private static final String KEY_FILE_NAME = "fileName";
  private UUID id;
  private UUID errorId;
  private String contentType;
  private String fileName;
  private byte[] data;

  /**
   * Creates an {@link ErrorAttachment} from {@code text} and a file name. The attachment is
   * treated as text/plain.
   */
  public static ErrorAttachment ofText(String text, String fileName) {
    // Null text is stored as zero bytes; other text is encoded as UTF-8.
    return ErrorAttachment
        .create((text == null ? "" : text).getBytes(UTF_8), fileName, MIME_TEXT_PLAIN);
  }

  /**
   * Creates an {@link ErrorAttachment} from raw {@code data}, the {@code fileName}, and its {@code
   * contentType}.
   */
  public static ErrorAttachment create(byte[] data, String fileName,
      String contentType) {
    // id and errorId are left null, so isValid returns false until both are set.
    ErrorAttachment action = new ErrorAttachment();
    action.setData(data);
    action.setFileName(fileName);
    action.setContentType(contentType);
    return action;
  }

  public UUID getId() {
    return id;
  }

  public void setId(UUID id) {
    this.id = id;
  }

  public UUID getErrorId() {
    return errorId;
  }

  public void setErrorId(UUID errorId) {
    this.errorId = errorId;
  }

  /**
   * Returns the content type of the raw data stored in this {@link ErrorAttachment}.
   */
  public String getContentType() {
    return contentType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  /**
   * A filename attached to this attachment e.g {@code attachment.txt}.
   */
  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * Returns content of this {@link ErrorAttachment}.
   */
  public byte[] getData() {
    return data;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  /**
   * fileName is optional; id, errorId, contentType and data must all be set.
   */
  public boolean isValid() {
    return getId() != null && getErrorId() != null && getContentType() != null
        && getData() != null;
  }

  @Override
  public void read(JSONObject object) throws JSONException {
    super.read(object);
    // Missing keys make getString throw JSONException; a malformed id makes UUID.fromString throw
    // IllegalArgumentException, which is not converted.
    setId(UUID.fromString(object.getString("id")));
    setErrorId(UUID.fromString(object.getString(KEY_ERROR_ID)));
    setContentType(object.getString(KEY_CONTENT_TYPE));
    // A missing fileName reads back as null, matching its optional role in isValid.
    setFileName(object.optString(KEY_FILE_NAME, null));
    try {
      // Bad Base64 is rethrown as JSONException, so read reports it like any other malformed
      // field.
      setData(Base64.decode(object.getString(KEY_DATA), Base64.DEFAULT));
    } catch (IllegalArgumentException e) {
      throw new JSONException(e.getMessage());
    }
  }

  @Override
  public void write(JSONStringer stringer) throws JSONException {
    super.write(stringer);
    JsonFields.write(stringer, "id", getId());
    JsonFields.write(stringer, KEY_ERROR_ID, getErrorId());
    JsonFields.write(stringer, KEY_CONTENT_TYPE, getContentType());
    JsonFields.write(stringer, KEY_FILE_NAME, getFileName());
    // NO_WRAP writes the data without line breaks; read decodes with DEFAULT, which accepts that.
    JsonFields.write(stringer, KEY_DATA, Base64.encodeToString(getData(), Base64.NO_WRAP));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match: an instance of a subclass never equals an ErrorAttachment.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // JsonLog state counts too.
    if (!super.equals(o)) {
      return false;
    }

    ErrorAttachment action = (ErrorAttachment) o;

    if (id != null ? !id.equals(action.id) : action.id != null) {
      return false;
    }
    if (errorId != null ? !errorId.equals(action.errorId) : action.errorId != null) {
      return false;
    }
    if (contentType != null ? !contentType.equals(action.contentType)
        : action.contentType != null) {
      return false;
    }
    if (fileName != null ? !fileName.equals(action.fileName) : action.fileName != null) {
      return false;
    }
    // Data is compared by content, matching Arrays.hashCode in hashCode.
    return Arrays.equals(data, action.data);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (id != null ? id.hashCode() : 0);
    result = 31 * result + (errorId != null ? errorId.hashCode() : 0);
    result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
    result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(data);
    return result;
  }

  @Override
  public String getType() {
    return ERROR_ATTACHMENT;
  }
}
