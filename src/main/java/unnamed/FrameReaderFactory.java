/*
 * Reads one fixed-size frame per call: 32 bytes parsed as a ShortFrame for clients, or 56 bytes
 * parsed as a LongFrame otherwise.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class FrameReaderFactory implements FrameReader {
    private final boolean isClient;

    @Override
    public Frame readFrame(InputStream inputStream) throws IOException {
        byte[] buffer;
        // The same flag picks both buffer size and frame type, so they always match.
        if (this.isClient) {
            buffer = new byte[32];
        } else {
            buffer = new byte[56];
        }
        StreamUtils.readFully(inputStream, buffer, 0, buffer.length);
        if (this.isClient) {
            return new ShortFrame(buffer, 0);
        }
        return new LongFrame(buffer, 0);
    }

    public FrameReaderFactory(boolean isClient) {
        this.isClient = isClient;
    }
}
