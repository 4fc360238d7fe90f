/*
 * Treats a stream segment as an APP segment, where the marker minus 65504 is the printed index, so
 * marker 65505 reads "APPN (APP1)" followed by the segment type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;

public class AppnSegment extends SegmentBase {
    public AppnSegment(int marker, int length, InputStream is)
            throws ImageReadException, IOException {
        super(marker, length, is);
    }

    @Override
    public String getDescription() {
        return new StringBuffer("APPN (APP")
                .append(marker - 65504)
                .append(") (")
                .append(getSegmentType())
                .append(")")
                .toString();
    }
}
