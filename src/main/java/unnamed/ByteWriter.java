package unnamed;

import java.io.IOException;

/**
 * Destination that bytes are written to.
 */
public interface ByteWriter extends DataSink {

    /**
     * Writes {@code count} bytes beginning from offset {@code pos} of {@code response}
     *
     * @param response {@code byte[]} to write bytes from
     * @param pos      offset in {@code response} to begin writing
     * @param count    number of bytes to write
     * @throws IOException if writing fails
     */
    void write(byte[] response, int pos, int count) throws IOException;
}
