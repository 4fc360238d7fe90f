/*
 * Exposes RawData as a ByteSource: openStream hands out the RawData object itself, and both
 * byte-data methods wrap the result of its getBytes in a ByteDataImpl.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class StreamByteSource implements ByteSource {
    private RawData data;

    StreamByteSource(RawData data) {
        this.data = data;
    }

    @Override
    public InputStream openStream() {
        return this.data;
    }

    @Override
    public ByteData readByteData() throws IOException {
        return new ByteDataImpl(this.data.getBytes());
    }

    @Override
    public ByteData toByteData() {
        // Converts the checked IOException into an unchecked ASN1ParsingException that keeps the
        // original as its cause.
        try {
            return readByteData();
        } catch (IOException ioe) {
            StringBuilder sb = new StringBuilder();
            sb.append("IOException converting stream to byte array: ");
            sb.append(ioe.getMessage());
            throw new ASN1ParsingException(sb.toString(), ioe);
        }
    }
}
