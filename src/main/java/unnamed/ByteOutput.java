package unnamed;

import java.io.OutputStream;

/**
 * Bundles an output format with its stream and byte contents.
 */
public interface ByteOutput
{
    OutputFormat getFormat();
    
    OutputStream getOutputStream();
    
    byte[] toByteArray();

    /**
     * A cursor read of the obfuscator's string decoders. It decodes nothing: the position is
     * always 0.
     */
    static int b(Object cursor) {
        return 0;
    }
}
