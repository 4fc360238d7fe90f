/*
 * Visits JPEG segments and stops at the end-of-image marker or at the first APP13 segment that
 * PhotoshopSegmentParser recognizes. On a recognized segment it sets found[0], which the caller
 * reads once the visit ends.
 */
package unnamed;

import java.io.IOException;

import org.apache.sanselan.ImageReadException;

class MarkerListener implements JobSupportKt.Visitor {

    /**
     * A one-element array so the caller can see the result; this class only ever sets it to true
     * and never clears it.
     */
    private final boolean[] found;
    private final InAppPurchaseBillingClientWrapper owner;

    MarkerListener(InAppPurchaseBillingClientWrapper owner, boolean[] found) {
        this.owner = owner;
        this.found = found;
    }

    @Override
    public boolean visitSegment(
            int marker,
            byte markerLengthBytes0[],
            int markerLength0,
            byte markerLengthBytes1[],
            byte markerBytes[])
            throws ImageReadException,
            IOException {
        // EOI marker: stop
        if (marker == 0xFFD9)
            return false;
        // APP13 marker holding a Photoshop segment: found, stop
        if (marker == 0xFFED) {
            // A new parser is made for each APP13 segment.
            PhotoshopSegmentParser parser = new PhotoshopSegmentParser();

            if (parser.isPhotoshopSegment(markerBytes)) {
                found[0] = true;
                return false;
            }
        }
        // Any other marker, or an APP13 segment that is not a Photoshop segment, lets the visit
        // continue.
        return true;
    }

    @Override
    public boolean beginScan() {
        // Returns false and leaves visitScanData empty, so scan data adds nothing to the result.
        return false;
    }

    @Override
    public void visitScanData(int jpegRawScanDataBytesRead, byte nextByte[], byte jpegRawScanData[]) {
    }
}
