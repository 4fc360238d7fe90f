/*
 * Wraps an integer that must lie between 0 and 255 and encodes it as an integer value. Every
 * constructor ends in the BigInteger constructor, which checks that range.
 */
package unnamed;

import java.math.BigInteger;

public class UnsignedByte extends EncodableObject {
    private static final BigInteger MAX = BigInteger.valueOf(255);
    private final BigInteger value;

    @Override
    public PrimitiveValue toPrimitive() {
        return new IntegerValue(this.value);
    }

    public BigInteger getValue() {
        return this.value;
    }

    public static UnsignedByte getInstance(Object obj) {
        if (obj instanceof UnsignedByte) {
            return (UnsignedByte) obj;
        }
        if (obj != null) {
            return new UnsignedByte(IntegerValue.getInstance(obj));
        }
        return null;
    }

    /**
     * The bytes are read as a signed big-endian number, so a single 0xFF byte gives -1 and is
     * rejected, while 0x00 followed by 0xFF gives 255.
     */
    public UnsignedByte(byte[] bytes) {
        this(new BigInteger(bytes));
    }

    private UnsignedByte(IntegerValue integer) {
        this(integer.getValue());
    }

    public UnsignedByte(BigInteger value) {
        // For example, -1 and 256 both throw.
        if (value.signum() < 0 || value.compareTo(MAX) > 0) {
            throw new IllegalArgumentException("value " + value + " outside of range 0..." + MAX);
        }
        this.value = value;
    }

    public UnsignedByte(long value) {
        this(BigInteger.valueOf(value));
    }
}
