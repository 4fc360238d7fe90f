/*
 * Visits JPEG segments to collect metadata into the list it is given at construction, adding the
 * result of parsing the first APP1 segment that App1SegmentParser supports. It returns false at
 * the end-of-image marker, after that APP1 segment and from startImageData, returns true for other
 * segments, and ignores image data.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import org.apache.sanselan.ImageReadException;

class MetadataSegmentReader implements JpegSegmentParser.Visitor {
    private final JpegImageReader wrapper;
    private final List segments;

    MetadataSegmentReader(JpegImageReader reader, List metadata) {
        wrapper = reader;
        segments = metadata;
    }

    @Override
    public void visitImageData(int markerType, byte[] markerBytes, byte[] imageData) {
    }

    @Override
    public boolean visitSegment(int markerType, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws ImageReadException, IOException {
        // 0xFFD9: end of image
        if (markerType == 65497) {
            return false;
        // 0xFFE1: APP1 segment
        } else if (markerType == 65505 && new App1SegmentParser().isSupported(segmentData)) {
            // Separate parser instances check and then parse the same bytes.
            segments.add(new App1SegmentParser().parse(segmentData));
            return false;
        }
        return true;
    }

    @Override
    public boolean startImageData() {
        return false;
    }
}
