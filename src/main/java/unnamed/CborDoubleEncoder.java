/*
 * Writes a DoubleValue as a CBOR 64-bit float. It writes the head byte 251 (0xFB, major type 7
 * with additional info 27), then the eight bytes of the IEEE 754 bit pattern, most significant
 * first.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;

public class CborDoubleEncoder extends BaseEncoder {

    public CborDoubleEncoder(final EncoderContext context, final OutputStream output) {
        super(context, output);
    }

    @Override
    public void encode(final Object input) throws CborException {
        // The cast throws ClassCastException if the input is not a DoubleValue.
        encodeDouble((DoubleValue) input);
    }

    public void encodeDouble(final DoubleValue input) throws CborException {
        write(251);
        final double value = input.getValue();
        // Raw bits keep any NaN payload as it is. For 1.0 the bits are 0x3FF0000000000000, so the
        // output is FB 3F F0 00 00 00 00 00 00.
        final long longValue = Double.doubleToRawLongBits(value);
        write((int) (longValue >> 56L & 0xffL));
        write((int) (longValue >> 48L & 0xffL));
        write((int) (longValue >> 40L & 0xffL));
        write((int) (longValue >> 32L & 0xffL));
        write((int) (longValue >> 24L & 0xffL));
        write((int) (longValue >> 16L & 0xffL));
        write((int) (longValue >> 8L & 0xffL));
        write((int) (longValue & 0xffL));
    }
}
