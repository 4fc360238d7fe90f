/*
 * Wraps a non-negative BigInteger that converts to an EncodedInteger for encoding. getInstance
 * returns an existing CRLNumber as is, reads any other non-null object through
 * EncodedInteger.getInstance, and maps null to null.
 */
package unnamed;

import java.math.BigInteger;

public class CRLNumber
        extends EncodableObject {
    private BigInteger number;

    @Override
    public String toString() {
        return "CRLNumber: " + getNumber();
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return new EncodedInteger(
                number);
    }

    public BigInteger getNumber() {
        return number;
    }

    public static CRLNumber getInstance(Object obj) {
        if ((obj instanceof CRLNumber)) {
            return (CRLNumber) obj;
        }

        return obj != null ? new CRLNumber(
                EncodedInteger.getInstance(obj).getValue()) : null;
    }

    public CRLNumber(BigInteger number) {
        // Throws when number is below BigIntegerValues.ZERO; an equal value passes because
        // compareTo then returns 0.
        if (BigIntegerValues.ZERO.compareTo(number) > 0) {
            throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
        }
        this.number = number;
    }
}
