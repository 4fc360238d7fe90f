package unnamed;

import com.bytedance.ies.talnenor.veadapter.KeyframeType;

/**
 * What VEEditorAdapter records for one editor filter: the segment it belongs to, its filter type
 * (e.g. "canvas blend", "chroma") and the keyframe category its reports are dispatched under.
 */
public class FilterSetup {
    private String segmentId;
    private final String filterType;
    private final KeyframeType keyframeType;

    public FilterSetup(String segmentId, String filterType, KeyframeType keyframeType) {
        this.segmentId = segmentId;
        this.filterType = filterType;
        this.keyframeType = keyframeType;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public String getFilterType() {
        return filterType;
    }

    public KeyframeType getKeyframeType() {
        return keyframeType;
    }
}
