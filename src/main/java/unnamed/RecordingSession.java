/*
 * Declares the readable and writable state of a recording session, including its id, name, state,
 * category, keywords, start time, note, payload and watermark parameter.
 */
package unnamed;

import java.util.Date;
import java.util.Set;
import java.util.UUID;

public interface RecordingSession extends Session {
    String getWatermarkParam();

    void setName(String name);

    void setSessionId(UUID sessionId);

    SessionState getState();

    void setCategory(String category);

    String getCategory();

    Set<String> getKeywords();

    Date getStartTime();

    void setStartTime(Date startTime);

    void setState(SessionState state);

    String getNote();

    Object getPayload();

    void setNote(String note);

    void setPayload(Object payload);

    UUID getSessionId();
}
