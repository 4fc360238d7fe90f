/*
 * Parses an ICC tag's raw bytes by wrapping them in a stream reader and reading the type signature
 * entry; nothing read is kept.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

final class IccTagParser extends TagParser {
    IccTagParser(String tagName, int tagValur) {
        super(tagName, tagValur);
    }

    @Override
    public void parse(String directoryName, byte[] tagBytes) throws ImageReadException, IOException {
        ImageReader reader = new ImageReader(new ByteArrayInputStream(tagBytes), 77);

        reader.readEntry("type_signature", "ICC: corrupt tag data");
    }
}
