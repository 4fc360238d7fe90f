/*
 * Prints the text stored in an ICC text tag. It reads past the 8-byte header with the reader and
 * decodes the remaining bytes as a string.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.sanselan.ImageReadException;

final class IccTextTagType extends IccTagType {
    IccTextTagType(String name, int signature) {
        super(name, signature);
    }

    @Override
    public void dump(String prefix, byte[] data) throws ImageReadException, IOException {
        IccByteReader reader = new IccByteReader(new ByteArrayInputStream(data), 77);
        reader.read4Bytes("type_signature", "ICC: corrupt tag data");
        reader.read4Bytes("ignore", "ICC: corrupt tag data");
        // The two 4-byte reads cover bytes 0 to 7, so the text starts at offset 8 and is decoded
        // with the platform default charset.
        String text = new String(data, 8, data.length - 8);
        PrintStream printStream = System.out;
        printStream.println(prefix + "s: '" + text + "'");
    }
}
