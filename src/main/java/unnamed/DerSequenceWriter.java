/*
 * Collects DER-encoded elements in an in-memory buffer and then emits them through the parent
 * generator as one SEQUENCE. Callers add elements in order, through the encode overloads or the
 * stream from getContentStream, and call writeSequence once the content is complete.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DerSequenceWriter extends DerStreamGenerator {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public DerSequenceWriter(OutputStream out) throws IOException {
        super(out);
    }

    public DerSequenceWriter(OutputStream out, int tag, boolean isExplicit) throws IOException {
        super(out, tag, isExplicit);
    }

    @Override
    public OutputStream getContentStream() {
        return buffer;
    }

    /**
     * Writes a snapshot of the buffer, so elements encoded after this call are not part of the
     * emitted sequence.
     */
    public void writeSequence() throws IOException {
        // 48 is the constructed SEQUENCE tag
        this.writeEncoded(48, buffer.toByteArray());
    }

    public void encode(EncodedValue encodable) throws IOException {
        encodable.writeTo(buffer, "DER");
    }

    /**
     * Converts the value first, then writes it exactly like the EncodedValue overload.
     */
    public void encode(EncodableValue encodable) throws IOException {
        encodable.toEncodedValue().writeTo(buffer, "DER");
    }
}
