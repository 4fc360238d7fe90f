package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps template segment ids to the editor's track index and, for clips of the main video track,
 * to their clip index. A lookup of an unknown id gives -11011.
 */
public class SegmentIndexTracker {
    private static final int NOT_FOUND = -11011;
    private final Map<String, Integer> trackIndexes = new ConcurrentHashMap<>();
    private final Map<String, Integer> clipIndexes = new ConcurrentHashMap<>();
    private final Set<String> subVideos = new HashSet<>();

    public int getTrackIndex(String segmentId) {
        Integer index = segmentId == null ? null : trackIndexes.get(segmentId);
        return index == null ? NOT_FOUND : index;
    }

    public int getClipIndex(String segmentId) {
        Integer index = segmentId == null ? null : clipIndexes.get(segmentId);
        return index == null ? NOT_FOUND : index;
    }

    /** An audio track holds its one clip at 0. */
    public int getAudioClipIndex(String segmentId) {
        return getTrackIndex(segmentId) == NOT_FOUND ? NOT_FOUND : 0;
    }

    public void putTrackIndex(String segmentId, int index) {
        trackIndexes.put(segmentId, index);
    }

    public void putClipIndex(String segmentId, int index) {
        clipIndexes.put(segmentId, index);
    }

    public void markSubVideo(String segmentId) {
        subVideos.add(segmentId);
    }

    public void removeSegment(String segmentId) {
        trackIndexes.remove(segmentId);
        clipIndexes.remove(segmentId);
        subVideos.remove(segmentId);
    }

    public int getClipCount() {
        return clipIndexes.size();
    }

    /** newOrder[i] is the old clip index of the clip now at position i. */
    public void updateOrder(int[] newOrder) {
        for (Map.Entry<String, Integer> entry : clipIndexes.entrySet()) {
            for (int i = 0; i < newOrder.length; i++) {
                if (newOrder[i] == entry.getValue()) {
                    entry.setValue(i);
                    break;
                }
            }
        }
    }
}
