/*
 * Holds a non-negative value as a CBOR unsigned integer; the long constructor checks the sign
 * after delegating.
 */
package unnamed;

import co.nstant.in.cbor.model.MajorType;

import java.math.BigInteger;

public class CborUnsignedInteger extends CborNumber {    

    public CborUnsignedInteger(long value) {
        this(BigInteger.valueOf(value));
        checkCondition(value >= 0, "value " + value + " is not >= 0");
    }

    public CborUnsignedInteger(BigInteger value) {
        super(MajorType.UNSIGNED_INTEGER, value);
    }

}
