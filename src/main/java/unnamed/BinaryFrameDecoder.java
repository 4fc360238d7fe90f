package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Defines a decoder that reads a {@link BinaryFrame} from an {@link InputStream}.
 */
public interface BinaryFrameDecoder {
    /**
     * Decodes a {@link BinaryFrame} from the given stream.
     *
     * @param inputStream the stream to decode
     * @return the decoded {@link BinaryFrame}
     * @throws IOException if an error occurs while decoding
     */
    BinaryFrame decode(final InputStream inputStream) throws IOException;
}
