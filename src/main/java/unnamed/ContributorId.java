/*
 * Wraps a contributor number as an encodable object, rejecting values above 255 and converting to
 * and from an encoded integer.
 */
package unnamed;

import java.math.BigInteger;

public class ContributorId extends EncodableObject {

    private static final BigInteger MAX_VALUE = BigInteger.valueOf(255L);

    @Override
    public EncodedPrimitive toPrimitive() {
        return new EncodedInteger(value);
    }

    public BigInteger getValue() {
        return value;
    }

    /**
     * An existing ContributorId is returned as is, null gives null, and any other object is first
     * read through EncodedInteger.getInstance.
     */
    public static ContributorId fromObject(Object obj) {
        if (obj instanceof ContributorId) {
            return (ContributorId) obj;
        }
        return obj != null ? new ContributorId(EncodedInteger
                        .getInstance(obj))
                : null;
    }

    private ContributorId(EncodedInteger seq) {
        this(seq.getValue());
    }

    public ContributorId(BigInteger bigInteger) {
        // For example, 255 is stored, while 256 throws IllegalArgumentException with "contributor
        // id 256 is out of range 0..255".
        if (bigInteger.compareTo(MAX_VALUE) <= 0) {
            value = bigInteger;
            return;
        }
        String s = String.valueOf(bigInteger);
        throw new IllegalArgumentException((new StringBuilder()).append("contributor id ").append(s).append(" is out of range 0..255").toString());
    }

    public ContributorId(long l) {
        this(BigInteger.valueOf(l));
    }

    private final BigInteger value;
}
