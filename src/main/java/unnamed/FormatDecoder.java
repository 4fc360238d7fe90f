/*
 * Decodes a stream for a given identifier and attributes, or opens a reader for them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface FormatDecoder
{
    void decode(FormatIdentifier objectIdentifier, FormatAttributes asn1Encodable, InputStream inGet)
        throws IOException;

    FormatReader openDecoder(FormatIdentifier ods, FormatAttributes encodedData);
}
