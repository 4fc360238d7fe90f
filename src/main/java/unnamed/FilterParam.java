/*
 * Mutable bundle of a segment id, a filter type and a KeyframeType. The constructor sets all
 * three, each can be changed through its setter, and toString prints them. There is no equals or
 * hashCode override, so instances compare by identity.
 */
package unnamed;

import com.bytedance.ies.talnenor.veadapter.KeyframeType;

public class FilterParam {
    private String segmentId;
    private String filterType;
    private KeyframeType keyframeType;

    public FilterParam(String segmentId, String filterType, KeyframeType keyframeType) {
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

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public KeyframeType getKeyframeType() {
        return keyframeType;
    }

    public void setKeyframeType(KeyframeType keyframeType) {
        this.keyframeType = keyframeType;
    }

    @Override
    public String toString() {
        // Quotes the two strings but not the keyframe type, so a null segmentId prints as
        // segmentId='null'.
        return "FilterParam{" +
                "segmentId='" + segmentId + '\'' +
                ", filterType='" + filterType + '\'' +
                ", keyframeType=" + keyframeType +
                '}';
    }
}
