/*
 * Decodes a CBOR single-precision float by reading the next four bytes from the stream and
 * returning the result as a FloatValue.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

public class FloatDecoder extends BaseCborDecoder {

    public FloatDecoder(CborConfig config, InputStream inputStream) {
        super(config, inputStream);
    }

    @Override
    public Object readValue(int additionalInformation) throws CborException {
        return this.readFloat(additionalInformation);
    }

    /**
     * The argument is unused; for example, bytes 3F 80 00 00 assemble to 0x3F800000, which decodes
     * as 1.0f.
     */
    public FloatValue readFloat(int b) throws CborException {
        int b1 = this.readByte();
        int b2 = this.readByte();
        int b3 = this.readByte();
        int b4 = this.readByte();
        // four bytes, big-endian, as IEEE 754 single precision
        int value = b4 & 0xFF | (b3 & 0xFF) << 8 | (b2 & 0xFF) << 16 | (b1 & 0xFF) << 24;
        return new FloatValue(Float.intBitsToFloat(value));
    }

}
