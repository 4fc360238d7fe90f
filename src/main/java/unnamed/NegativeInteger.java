/*
 * CBOR number of the negative-integer major type, built from a BigInteger or from a long.
 */
package unnamed;

import co.nstant.in.cbor.model.MajorType;

import java.math.BigInteger;

public class NegativeInteger extends AbstractNumber {
    public NegativeInteger(BigInteger bigInteger) {
        super(MajorType.NEGATIVE_INTEGER, bigInteger);
    }

    public NegativeInteger(long value) {
        this(BigInteger.valueOf(value));
        // The check runs only after construction and only for longs. For example, -1 passes, while
        // 0 is reported as "value 0 is not < 0".
        assertTrue(value < 0, "value " + value + " is not < 0");
    }
}
