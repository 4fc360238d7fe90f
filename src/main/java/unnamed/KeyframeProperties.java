/*
 * Mutable holder for one keyframe: the segment it belongs to, a time value, a KeyframeType, an
 * enabled flag and a string-to-string parameter map. Every field has a plain getter and setter.
 */
package unnamed;

import com.bytedance.ies.talnenor.veadapter.KeyframeType;

import java.util.HashMap;
import java.util.Map;

public class KeyframeProperties {

    private String segmentId;
    private int time;
    private KeyframeType type;
    private Map<String, String> params;
    private boolean enabled;

    public KeyframeProperties(int time, String segmentId, KeyframeType type, boolean enabled) {
        this.time = time;
        this.type = type;
        this.segmentId = segmentId;
        // Each instance starts with its own empty map, so params is never null unless setParams is
        // given null.
        this.params = new HashMap<>();
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Returns the live map, so a caller can add parameters in place without calling setParams.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public KeyframeType getType() {
        return type;
    }

    public void setType(KeyframeType type) {
        this.type = type;
    }

    /**
     * The enabled flag is not part of this text.
     */
    @Override
    public String toString() {
        return "KeyframeProperties{" + "segmentId='" + segmentId + '\'' + ", time=" + time + ", type="
                + type + ", params=" + params + '}';
    }
}
