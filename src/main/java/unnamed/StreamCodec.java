/*
 * Declares encoding of bytes or a string and decoding of bytes to an OutputStream, each returning
 * an int, plus predicted lengths.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamCodec {
    int decode(byte[] data, int offset, int length, OutputStream out) throws IOException;

    int decodedLength(int length);

    int encode(String data, OutputStream out) throws IOException;

    int encode(byte[] data, int offset, int length, OutputStream out) throws IOException;

    int encodedLength(int length);
}
