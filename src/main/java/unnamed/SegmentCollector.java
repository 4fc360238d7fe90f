/*
 * Sorts the pieces of a JPEG as a segment walker reports them. Each segment and each image-data
 * block is added to the caller's segments list in the order it is reported. An APP1 segment whose
 * data starts with the EXIF identifier becomes an EXIF piece and is also added to app1Segments.
 * Both lists belong to the caller and are filled in place, so the caller can change the EXIF
 * pieces and still write the segments out in their original order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;

public class SegmentCollector implements JpegSegmentWalker.Visitor {
    private final ExifRewriter rewriter;
    private final ArrayList segments;
    private final List app1Segments;

    public SegmentCollector(ExifRewriter rewriter, ArrayList segments, List app1Segments) {
        this.rewriter = rewriter;
        this.segments = segments;
        this.app1Segments = app1Segments;
    }

    @Override
    public void visitImageData(int markerLength, byte[] markerData, byte[] statData) {
        this.segments.add(new ExifRewriter.JFIFPieceImageData(markerData, statData));
    }

    @Override
    public boolean visitSegment(int markerLength, byte[] markerData, int segmentLength, byte[] segmentData, byte[] remainingData) throws ImageReadException, IOException {
        // 65505 is the APP1 marker; only APP1 segments carrying the EXIF identifier are collected separately
        if (markerLength != 65505) {
            this.segments.add(new ExifRewriter.JFIFPieceSegment(markerLength, markerData, segmentData, remainingData));
        } else if (!ByteArrays.startsWith(remainingData, JpegMarkers.EXIF_IDENTIFIER)) {
            this.segments.add(new ExifRewriter.JFIFPieceSegment(markerLength, markerData, segmentData, remainingData));
        } else {
            ExifRewriter.JFIFPieceSegmentExif segment = new ExifRewriter.JFIFPieceSegmentExif(markerLength, markerData, segmentData, remainingData);
            // The same object goes into both lists, so a change made through app1Segments also
            // shows in segments.
            this.segments.add(segment);
            this.app1Segments.add(segment);
        }

        return true;
    }

    @Override
    public boolean beginImageData() {
        return true;
    }
}
