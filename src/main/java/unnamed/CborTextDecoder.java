/*
 * Reads the body of a CBOR text string whose header has already been consumed, returning it as a
 * CborTextString. A definite length reads that many raw bytes and decodes them as UTF-8. An
 * indefinite length either joins the following string chunks until a break item or, when the
 * reader does not auto-decode them, returns an empty chunked marker. Nested items are pulled
 * through the shared reader inherited from the base decoder.
 */
package unnamed;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CborTextDecoder extends BaseCborDecoder {

    public CborTextDecoder(CborStreamReader reader, InputStream inputStream) {
        super(reader, inputStream);
    }

    @Override
    public CborTextString readValue(final int previousHeader) throws CborException {
        final long arrayLength = getLength(previousHeader);

        // A length of -1 is what selects the indefinite, chunked form here.
        if (arrayLength == -1) {
            if (reader.isAutoDecodeIndefiniteStrings()) {
                return this.readIndefiniteString();
            } else {
                // The chunks are left unread in the stream, so the result carries no text, only
                // the chunked flag.
                final CborTextString data = new CborTextString(null);
                data.setChunked(true);
                return data;
            }
        } else {
            return this.readDefiniteString(arrayLength);
        }
    }

    // Joins string chunks until the break item is read
    private CborTextString readIndefiniteString() throws CborException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The loop ends only on the break item; any item other than a text chunk throws.
        while (true) {
            final LinearSmoothScroller dataItem = reader.decodeNext();
            final MajorType majorType = dataItem.getMajorType();

            if (CborSpecialValues.BREAK.equals(dataItem)) {
                return new CborTextString(new String(baos.toByteArray(), StandardCharsets.UTF_8));
            } else if (majorType == MajorType.UNICODE_STRING) {
                // Each chunk goes back to UTF-8 bytes and is decoded once at the end, so chunks
                // "ab" and "c" give "abc".
                final byte[] bytes = ((CborTextString) dataItem).toString().getBytes(StandardCharsets.UTF_8);
                baos.write(bytes, 0, bytes.length);
            } else {
                throw new CborException("Unexpected major type " + majorType);
            }
        }
    }

    private CborTextString readDefiniteString(final long length) throws CborException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The length counts bytes, not characters, so length 3 can hold "é!" (two bytes plus one).
        for (long i = 0; i < length; i++) {
            baos.write(nextSymbol());
        }

        return new CborTextString(new String(baos.toByteArray(), StandardCharsets.UTF_8));
    }
}
