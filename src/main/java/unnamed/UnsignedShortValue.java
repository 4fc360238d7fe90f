/*
 * An encodable integer that must lie between 0 and 65535. It is built from an IntegerPrimitive and
 * encoded back into one.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Integer value restricted to the range 0..65535.
 */
public class UnsignedShortValue
        extends EncodableObject {
    private final BigInteger value;

    public BigInteger getValue() {
        return value;
    }

    /**
     * An instance of this class is returned as is, null gives null, and any other object is
     * converted through IntegerPrimitive.getInstance and range-checked.
     */
    public static UnsignedShortValue getInstance(final Object obj) {
        if (obj instanceof UnsignedShortValue) {
            return (UnsignedShortValue) obj;
        } else if (obj != null) {
            return new UnsignedShortValue(IntegerPrimitive.getInstance(obj));
        }

        return null;
    }

    private UnsignedShortValue(IntegerPrimitive seq) {
        int size = BigIntegerUtils.toIntExact(seq.getValue());
        // 65535 passes this check, while 65536 or -1 throws IllegalArgumentException.
        if (size < 0 || size > 65535) {
            throw new IllegalArgumentException("value out of range");
        }
        // The original BigInteger is kept rather than the int that was checked.
        this.value = seq.getValue();
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return new IntegerPrimitive(value);
    }
}
