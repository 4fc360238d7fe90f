/*
 * Wraps a segment's bytes, together with a JpegReader reference, and uses MetadataParser to test
 * whether those bytes form a metadata segment and to parse them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.sanselan.ImageReadException;

public class MetadataSegment extends Segment
{
    protected final JpegReader reader;
    
    public MetadataSegment(final JpegReader reader, final int n, final byte[] buf) throws ImageReadException, IOException {
        // Wraps the buffer in a stream and passes its whole length as the segment length.
        this(reader, n, buf.length, new ByteArrayInputStream(buf));
    }
    
    public MetadataSegment(final JpegReader reader, final int n, final int n2, final InputStream inputStream) throws ImageReadException, IOException {
        super(n, n2, inputStream);
        this.reader = reader;
    }
    
    public boolean isMetadataSegment() throws ImageReadException, IOException {
        return new MetadataParser().isMetadataSegment(this.segmentData);
    }
    
    public MetadataBlock parseMetadata(final Map map) throws ImageReadException, IOException {
        // Returns null instead of parsing when the check fails. Each call builds new
        // MetadataParser instances, so no parser state carries over between calls.
        if (!new MetadataParser().isMetadataSegment(this.segmentData)) {
            return null;
        }
        return new MetadataParser().parse(this.segmentData, map);
    }
}
