package unnamed;

import java.io.IOException;

import org.apache.sanselan.ImageReadException;

/**
 * Segment visitor that stops at the end of the image or at the first APP1 segment carrying Exif data,
 * which it records in {@code exifFound[0]}.
 */
class JpegSegmentFilter
        implements JpegSegmentReader.Visitor
{
    private final JpegParser wrapper;
    /**
     * A one-element array, so the caller that passed it sees the result.
     */
    private final boolean[] exifFound;

    JpegSegmentFilter(final JpegParser wrapper, final boolean[] exifFound)
    {
        this.wrapper = wrapper;
        this.exifFound = exifFound;
    }

    /**
     * Returning false stops the walk over segments; true goes on to the next one.
     */
    @Override
    public boolean visitSegment(final int markerType, final byte[] markerLength, final int markerContentOffset, final byte[] markerContent, final byte[] segmentData)
            throws ImageReadException, IOException {
        // end of image
        if (markerType == 65497)
        {
            return false;
        }
        // APP1 segment
        if (markerType == 65505 && ByteCompare.startsWith(segmentData, JpegConstants.EXIF_IDENTIFIER))
        {
            // Only APP1 segments starting with the Exif identifier count; any other APP1 segment
            // is passed over.
            exifFound[0] = true;
            return false;
        }
        return true;
    }

    @Override
    public void visitImageData(final int markerType, final byte[] markerLength, final byte[] markerContent) {
    }

    @Override
    public boolean beginImageData() {
        // Always false, since only marker segments matter to this search.
        return false;
    }
}
