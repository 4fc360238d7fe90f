/*
 * Encodes a half-precision item as CBOR: initial byte 249 (0xF9, major type 7 half float) followed
 * by the 16-bit value from floatToHalf, high byte first.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;

public class HalfFloatEncoder extends ItemEncoderBase {

    public HalfFloatEncoder(ParentEncoder metadata, OutputStream encoder) {
        super(metadata,encoder);
    }

    /**
     * Converts to IEEE 754 half bits with rounding; for 1.0f, 0x3F800000 plus 0x1000, minus the
     * exponent rebias 0x38000000, shifted right 13 gives 0x3C00.
     */
    public static int floatToHalf(float f){
        int bits = Float.floatToIntBits(f);
        int sign = bits >>> 16 & 0x8000;
        int val = ( bits & 0x7fffffff ) + 0x1000; // round

        // Rounded magnitude reached 2^16: true infinities and NaNs keep their kind, while finite
        // values clamp to 0x7bff.
        if( val >= 0x47800000 ) {
            if( ( bits & 0x7fffffff ) >= 0x47800000 ) {
                if( val < 0x7f800000 )
                    return sign | 0x7c00;
                return sign | 0x7c00 |
                        ( bits & 0x007fffff ) >>> 13; // NAN
            }
            return sign | 0x7bff; // Max value
        }
        if( val >= 0x38800000 )
            return sign | val - 0x38000000 >>> 13; // normalized
        if( val < 0x33000000 )
            return sign;
        val = ( bits & 0x7fffffff ) >>> 23;
        return sign | ( ( bits & 0x7fffff | 0x800000 ) + // add the leading one
                ( 0x800000 >>> val - 102 ) // round
        ) >>> 126 - val; // nominal subnormal
    }

    @Override
    public void encode(Object value) throws CborException {

        encodeBinding((HalfFloatItem)value);
    }

    public void encodeBinding(HalfFloatItem value) throws CborException {
        write(249);
        int v = floatToHalf(value.getValue());

        write((v >> 8) & 0xFF);
        write(v & 0xFF);
    }
}
