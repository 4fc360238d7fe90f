/*
 * Writes a CBOR text string: chunked items get a chunked-type header and then their value as a
 * fresh item, null values become the null simple value, and others get a type-and-length header
 * followed by UTF-8 bytes.
 */
package unnamed;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CborStringEncoder extends CborItemEncoder<CborString> {

    public CborStringEncoder(CborStreamEncoder context, OutputStream stream) {
        super(context, stream);
    }

    @Override
    public void encode(CborString dataItem) throws CborException {
        String utfString = dataItem.getValue();

        if (dataItem.isChunked()) {
            writeChunkedType(MajorType.UNICODE_STRING);
            if (utfString != null) {
                encode(new CborString(utfString));
            }
        } else if (utfString == null) {
            SimpleType.encodeItem(CborSimpleValue.NULL);
        } else {
            byte[] utf8 = utfString.getBytes(StandardCharsets.UTF_8);
            // Length counts UTF-8 bytes, not chars: "é" gives 2.
            writeTypeAndLength(MajorType.UNICODE_STRING, utf8.length);
            writeBytes(utf8);
        }
    }
}
