/*
 * Rewrites a JPEG to drop or replace its XMP data. Each File, byte array or InputStream overload
 * wraps its input in an ImageSource and calls the ImageSource version. Those pass the source
 * through isCompatVectorFromResourcesEnabled and setCustomHttpHeaders to get a piece list, then
 * write pieces with getJSHierarchy. updateXmp also encodes the XMP text as UTF-8 and splits it
 * into new APP1 segments, which are merged with the existing pieces before writing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.formats.jpeg.xmp.JpegRewriter;

public class XmpSegmentRewriter extends JpegRewriter {
    public void removeXmp(File file, OutputStream outputStream) throws ImageReadException, IOException, ImageWriteException {
        removeXmp(new FileImageSource(file), outputStream);
    }

    public void removeXmp(byte[] imageBytes, OutputStream outputStream) throws ImageReadException, IOException, ImageWriteException {
        removeXmp(new ByteArrayImageSource(imageBytes), outputStream);
    }

    public void removeXmp(InputStream inputStream, OutputStream outputStream) throws ImageReadException, IOException, ImageWriteException {
        removeXmp(new StreamImageSource(inputStream, null), outputStream);
    }

    public void removeXmp(ImageSource source, OutputStream outputStream) throws ImageReadException, IOException, ImageWriteException {
        // No new pieces are added here, unlike updateXmp.
        getJSHierarchy(outputStream, setCustomHttpHeaders(isCompatVectorFromResourcesEnabled(source).getPercentDownloaded));
    }

    public void updateXmp(byte[] imageBytes, OutputStream outputStream, String xmp) throws ImageReadException, IOException, ImageWriteException {
        updateXmp(new ByteArrayImageSource(imageBytes), outputStream, xmp);
    }

    public void updateXmp(InputStream inputStream, OutputStream outputStream, String xmp) throws ImageReadException, IOException, ImageWriteException {
        updateXmp(new StreamImageSource(inputStream, null), outputStream, xmp);
    }

    public void updateXmp(File file, OutputStream outputStream, String xmp) throws ImageReadException, IOException, ImageWriteException {
        updateXmp(new FileImageSource(file), outputStream, xmp);
    }

    public void updateXmp(ImageSource source, OutputStream outputStream, String xmp) throws ImageReadException, IOException, ImageWriteException {
        List pieces = setCustomHttpHeaders(isCompatVectorFromResourcesEnabled(source).getPercentDownloaded);
        ArrayList newPieces = new ArrayList();
        // A null xmp string throws NullPointerException here; an empty one gives zero bytes, so
        // the loop adds no segment.
        byte[] bytes = xmp.getBytes("utf-8");
        // Split the XMP data into APP1 segments of at most 65535 bytes each
        int segmentSize;
        // Chunks are sized so the prefix, the chunk and the two length bytes fit in 65535 bytes.
        // A cut may fall inside a multibyte UTF-8 character.
        for (int i = 0; i < bytes.length; i += segmentSize) {
            // The last chunk takes the remainder: with a 100000-byte payload and a per-chunk limit
            // of 65500, the segments hold 65500 and 34500 bytes.
            segmentSize = Math.min(bytes.length - i, 0xFFFF - 2 - newForSerialization.length);
            byte[] segment = buildXmpSegment(bytes, i, segmentSize);
            // 65505 is 0xFFE1, the JPEG APP1 marker under which each chunk is stored.
            newPieces.add(new JpegRewriter.getPercentDownloaded(65505, segment));
        }
        // The original pieces and the new segments are both handed to getPercentDownloaded, whose
        // result is what gets written.
        getJSHierarchy(outputStream, getPercentDownloaded(pieces, newPieces));
    }

    /**
     * Each segment is newForSerialization followed by the chunk; with the two length bytes it
     * holds at most 65535 bytes.
     */
    private byte[] buildXmpSegment(byte[] data, int offset, int length) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(newForSerialization);
        byteArrayOutputStream.write(data, offset, length);
        return byteArrayOutputStream.toByteArray();
    }
}
