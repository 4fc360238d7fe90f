/*
 * Holds an id, an optional name and a list of frames, and maps them to and from JSON through the
 * JsonModel read/write pair, handing the frame array to JsonUtils with FrameFactory building each
 * element. Equality and hashing both cover all three fields, so two instances read from identical
 * JSON compare equal.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class FrameInfo implements JsonModel {
    private long id;
    private String name;
    private List<Frame> frames;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Frame> getFrames() {
        return frames;
    }

    public void setFrames(List<Frame> frames) {
        this.frames = frames;
    }

    @Override
    public void read(JSONObject json) throws JSONException {
        // getLong throws JSONException when "id" is absent or not numeric, while optString with a
        // null default lets a missing name become null instead of failing.
        this.setId(json.getLong("id"));
        this.setName(json.optString("name", null));
        // Each element of the "frames" array is built by the shared FrameFactory instance passed
        // to JsonUtils.readArray.
        this.setFrames(JsonUtils.readArray(json, "frames", FrameFactory.getInstance()));
    }

    @Override
    public void write(JSONStringer json) throws JSONException {
        JsonUtils.write(json, "id", this.getId());
        JsonUtils.write(json, "name", this.getName());
        JsonUtils.writeArray(json, "frames", this.getFrames());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            FrameInfo frameInfo = (FrameInfo) o;
            if (this.id != frameInfo.id) {
                return false;
            } else if (this.name != null ? !this.name.equals(frameInfo.name) : frameInfo.name != null) {
                return false;
            } else {
                // Null-safe comparison: two null frame lists count as equal.
                return this.frames != null ? this.frames.equals(frameInfo.frames) : frameInfo.frames == null;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves; for example, id
        // 4294967297 (2^32 + 1) gives 1 ^ 1, so 0.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.frames != null ? this.frames.hashCode() : 0);
        return result;
    }
}
