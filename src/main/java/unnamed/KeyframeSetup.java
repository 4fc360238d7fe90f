package unnamed;

import com.bytedance.ies.talnenor.veadapter.KeyframeType;

import java.util.HashMap;
import java.util.Map;

/**
 * The keyframe values of one segment at one time, keyed by filter type; built by the editor's
 * keyframe callbacks in VEEditorAdapter and read back by KeyframeEditor.
 */
public class KeyframeSetup {
    private final int time;
    private final String segmentId;
    private final KeyframeType keyframeType;
    private final boolean volumeKeyframe;
    private Map<String, String> params = new HashMap<>();

    public KeyframeSetup(int time, String segmentId, KeyframeType keyframeType, boolean volumeKeyframe) {
        this.time = time;
        this.segmentId = segmentId;
        this.keyframeType = keyframeType;
        this.volumeKeyframe = volumeKeyframe;
    }

    public int getTime() {
        return time;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public KeyframeType getKeyframeType() {
        return keyframeType;
    }

    public boolean isVolumeKeyframe() {
        return volumeKeyframe;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setValues(Map<String, String> values) {
        this.params = values;
    }
}
