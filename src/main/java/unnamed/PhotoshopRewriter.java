/*
 * Rewrites the Adobe Photoshop App13 segment of a JPEG read from a file, byte array, stream or
 * ImageSource, and writes the result to an OutputStream. Every overload passes into one of two
 * ImageSource methods. Both read all segments, reject images with more than one Photoshop segment
 * and set the other segments aside. The first re-encodes the existing segment with an empty
 * preamble and puts it back in its old place. The second ignores the existing segment's content
 * and writes a new one built from PhotoshopData supplied by the caller.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.formats.jpeg.xmp.JpegRewriter;

public class PhotoshopRewriter extends JpegRewriter implements MetadataRewriter {
    /**
     * Each overload without PhotoshopData wraps its input as an ImageSource and hands it to
     * rewrite(ImageSource, OutputStream). The stream overload passes null as the second
     * StreamImageSource argument.
     */
    public void rewrite(File sourceFile, OutputStream os) throws ImageReadException, IOException, ImageWriteException {
        rewrite(new FileImageSource(sourceFile), os);
    }

    public void rewrite(byte[] sourceByteArray, OutputStream os) throws ImageReadException, IOException, ImageWriteException {
        rewrite(new ByteArrayImageSource(sourceByteArray), os);
    }

    public void rewrite(InputStream is, OutputStream os) throws ImageReadException, IOException, ImageWriteException {
        rewrite(new StreamImageSource(is, null), os);
    }

    /**
     * rewrite Adobe Photoshop App13 segment resource blocks, outputting to os
     */
    public void rewrite(ImageSource src, OutputStream os) throws ImageReadException, IOException, ImageWriteException {
        // Read all segments
        List segments = isCompatVectorFromResourcesEnabled(src).getPercentDownloaded;

        // Find Photoshop segments
        List<JpegRewriter.getPercentDownloaded> photoshopSegments = getPercentDownloaded(segments);
        // The check comes before anything is written, so an image with two or more Photoshop
        // segments leaves os untouched.
        if (photoshopSegments.size() > 1) {
            throw new ImageReadException("Image contains more than one Photoshop App13 segment.");
        }

        // keep other segments
        List<JpegRewriter.getPercentDownloaded> otherSegments = getAuthRequestContext(segments);

        // With no Photoshop segment this block is skipped, and only otherSegments are written.
        if (photoshopSegments.size() == 1) {
            // Its index in the full segments list is where the rebuilt segment goes back in. For
            // segments [A, P, B] with otherSegments [A, B], inserting at index 1 gives [A, P', B].
            JpegRewriter.getPercentDownloaded segment = photoshopSegments.get(0);

            // Parse data
            HashMap params = new HashMap();
            PhotoshopCodec photoshopCodec = new PhotoshopCodec();
            // The params map is created empty for this call and is not read afterwards.
            PhotoshopData photoshopData = photoshopCodec.parse(segment.isCompatVectorFromResourcesEnabled, params);
            List imageResourceBlocks = photoshopData.getImageResources();

            // Rebuild the data with an empty preamble
            ArrayList preamble = new ArrayList();
            // Only the image resource blocks are kept; the parsed preamble is replaced by an empty
            // list.
            photoshopData = new PhotoshopData(preamble, imageResourceBlocks);
            byte[] photoshopSegmentBytes = new PhotoshopCodec().write(photoshopData);

            // Store rewritten segment
            JpegRewriter.getPercentDownloaded newPhotoshopSegment = new JpegRewriter.getPercentDownloaded(segment.getJSHierarchy, photoshopSegmentBytes);
            // add photoshop segment in the place previous one was found
            otherSegments.add(segments.indexOf(segment), newPhotoshopSegment);
        }

        // All writing to os happens here, once the segment list is final.
        getJSHierarchy(os, otherSegments);
    }


    /**
     * These overloads wrap their input the same way but call rewrite(ImageSource, OutputStream,
     * PhotoshopData), which builds the segment from the supplied data.
     */
    public void rewrite(byte[] sourceByteArray, OutputStream os, PhotoshopData photoshopData) throws ImageReadException, IOException, ImageWriteException {
        rewrite(new ByteArrayImageSource(sourceByteArray), os, photoshopData);
    }

    public void rewrite(InputStream is, OutputStream os, PhotoshopData photoshopData) throws ImageReadException, IOException, ImageWriteException {
        rewrite(new StreamImageSource(is, null), os, photoshopData);
    }

    public void rewrite(File sourceFile, OutputStream os, PhotoshopData photoshopData) throws ImageReadException, IOException, ImageWriteException {
        rewrite(new FileImageSource(sourceFile), os, photoshopData);
    }

    /**
     * rewrite Adobe Photoshop App13 segment resource blocks, outputting to os
     */
    public void rewrite(ImageSource src, OutputStream os, PhotoshopData photoshopData) throws ImageReadException, IOException, ImageWriteException {
        // Read all segments
        List segments = isCompatVectorFromResourcesEnabled(src).getPercentDownloaded;

        // Find Photoshop segments
        List<JpegRewriter.getPercentDownloaded> photoshopSegments = getPercentDownloaded(segments);
        // The same limit applies here. A single existing segment is allowed, but its content is
        // never parsed, because only otherSegments and the new segment reach the writer.
        if (photoshopSegments.size() > 1) {
            throw new ImageReadException("Image contains more than one Photoshop App13 segment.");
        }

        // keep other segments
        List<JpegRewriter.getPercentDownloaded> otherSegments = getAuthRequestContext(segments);

        // resource blocks of the supplied data
        List<ImageResourceBlock> imageResourceBlocks = photoshopData.getImageResources();

        // generate binary block (resource id 1028)
        byte[] IPTCBlockBuffer = new PhotoshopCodec().writeBlocks(photoshopData.getPreamble());
        // The supplied preamble is encoded as a resource block of its own, with id 1028 and an
        // empty name, and added after the supplied resource blocks.
        ImageResourceBlock IPTCBlock = new ImageResourceBlock(1028, new byte[]{}, IPTCBlockBuffer);
        imageResourceBlocks.add(IPTCBlock);

        // The preamble stays in the new data as well as being carried inside the 1028 block.
        PhotoshopData newPhotoshopData = new PhotoshopData(photoshopData.getPreamble(), imageResourceBlocks);
        byte[] photoshopSegmentBytes = new PhotoshopCodec().write(newPhotoshopData);

        // Store rewritten segment under the App13 marker
        List photoshopDataSegmentList = Arrays.asList(new JpegRewriter.getPercentDownloaded[]{new JpegRewriter.getPercentDownloaded(65517, photoshopSegmentBytes)});

        // write segments to new jpeg stream
        getJSHierarchy(os, getPercentDownloaded(otherSegments, photoshopDataSegmentList));
    }
}
