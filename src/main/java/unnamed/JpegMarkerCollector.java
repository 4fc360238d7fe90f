/*
 * Segment visitor that turns each wanted JPEG marker segment into a typed segment object and
 * appends it to a list owned by the caller. Visiting stops at marker 65497. When stopAtFirst is
 * set, it also stops after the first wanted marker. isDone never ends the visit.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.sanselan.ImageReadException;

class JpegMarkerCollector implements JpegSegments.SegmentCallback {
    private final SegmentFilter filter;
    private final int[] markers;
    private final ArrayList segments;
    private final SegmentFilter reader;
    private final boolean stopAtFirst;

    JpegMarkerCollector(SegmentFilter filter, int[] markers, ArrayList segments, SegmentFilter reader, boolean stopAtFirst) {
        this.filter = filter;
        this.markers = markers;
        this.segments = segments;
        this.reader = reader;
        this.stopAtFirst = stopAtFirst;
    }


    @Override
    public boolean visitSegment(int marker, byte[] marker_bytes, int segmentContentLength, byte[] markerLengthBytes, byte[] segmentContents) throws ImageReadException, IOException {
        if (marker == 65497) {
            return false;
        }
        // Markers the filter rejects are skipped, and visiting continues.
        if (!SegmentFilter.isMarkerWanted(this.filter, marker, this.markers)) {
            return true;
        }
        // The order of checks matters: 65506 and 65517 also fall in the range 65505–65519, so they
        // must be tested before the generic branch. A wanted marker that matches no branch is
        // dropped but still triggers stopAtFirst.
        if (marker == 65517) {
            // Only this segment type receives the reader.
            this.segments.add(new App13Segment(this.reader, marker, segmentContents));
        } else if (marker == 65506) {
            this.segments.add(new App2Segment(marker, segmentContents));
        } else if (marker == 65504) {
            this.segments.add(new App0Segment(marker, segmentContents));
        } else if (marker >= 65472 && marker <= 65487) {
            this.segments.add(new SofSegment(marker, segmentContents));
        } else if (marker >= 65505 && marker <= 65519) {
            this.segments.add(new AppSegment(marker, segmentContents));
        }
        return !this.stopAtFirst;
    }

    @Override
    public void visitMarkerEnd(int marker, byte[] marker_bytes, byte[] markerLengthBytes) {
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
