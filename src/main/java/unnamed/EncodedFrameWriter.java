/*
 * A FrameWriter that passes the superclass FrameEncoding.encode of the given frame; construction
 * can throw IOException.
 */
package unnamed;

import java.io.IOException;

public class EncodedFrameWriter extends FrameWriter {
    public EncodedFrameWriter(OutputTarget output, BinaryFrame decodeInputBufferCallback) throws IOException {
        super(output, FrameEncoding.encode(decodeInputBufferCallback));
    }
}
