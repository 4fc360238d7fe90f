/*
 * Writes an encoded stream to an output stream. The constructors write a header immediately, and
 * each add call then encodes one object directly onto the same stream. Callers must call finish
 * after the last element so the end marker follows all content.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CborStreamWriter extends EncodingGenerator {
    public CborStreamWriter(OutputStream stream, int tagNo, boolean isExplicit) throws IOException {
        super(stream, tagNo, isExplicit);
        this.writeHeader((int)48);
    }

    public CborStreamWriter(OutputStream stream) throws IOException {
        super(stream);
        this.writeHeader((int)48);
    }

    public void finish() throws IOException
    {
        this.writeEnd();
    }

    /**
     * The primitive encodes itself straight into the stream, with no buffering here.
     */
    public void addPrimitive(AsnPrimitive primitive)
        throws IOException
    {
        primitive.encodeTo(out);
    }

    /**
     * The encodable is first converted to its primitive form and then written the same way as
     * addPrimitive.
     */
    public void addEncodable(AsnEncodable encodable)
        throws IOException
    {
        encodable.toPrimitive().encodeTo(out);
    }
}
