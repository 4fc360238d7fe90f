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
}
