/*
 * Does arithmetic on elements of a prime field modulo q, named SecP192R1Field, with each value
 * held as an int limb array. Each operation allocates a fresh result array with Limbs192.create,
 * hands the work to P192FieldOps, and wraps the result in a new element, leaving the operands'
 * limbs as they were. Binary operations cast their argument to this class, so passing an element
 * of another field throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public class P192FieldElement extends FieldElement.Prime {
    public static final BigInteger q;

    static {
        q = new BigInteger(1, HexDecoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF"));
    }

    /**
     * Six 32-bit limbs hold the 192-bit value, which matches the 0 to 6 range that hashCode reads.
     */
    protected int[] limbs;

    @Override
    public BigInteger toBigInteger() {
        return Limbs192.toBigInteger(limbs);
    }

    @Override
    public boolean testBitZero() {
        return (Limbs192.getBit(limbs, 0) == 1);
    }

    @Override
    public FieldElement add(FieldElement other) {
        int[] result = Limbs192.create();
        P192FieldOps.add(limbs, ((P192FieldElement) other).limbs, result);
        return new P192FieldElement(result);
    }

    @Override
    public FieldElement square() {
        int[] result = Limbs192.create();
        P192FieldOps.square(limbs, result);
        return new P192FieldElement(result);
    }

    @Override
    public FieldElement sqrt() {
        // Zero and one are their own square roots and skip the exponentiation.
        int[] x = limbs;
        if (!Limbs192.isZero(x) && !Limbs192.isOne(x)) {
            // This is an addition chain: t1 becomes x^3 = x^(2^2-1), then each squareN by k
            // followed by a multiply doubles the run of ones, giving x^(2^4-1), x^(2^8-1) and so
            // on up to x^(2^128-1) after the 64 step.
            int[] t1 = Limbs192.create();
            int[] t2 = Limbs192.create();
            P192FieldOps.square(x, t1);
            P192FieldOps.multiply(t1, x, t1);
            P192FieldOps.squareN(t1, 2, t2);
            P192FieldOps.multiply(t2, t1, t2);
            P192FieldOps.squareN(t2, 4, t1);
            P192FieldOps.multiply(t1, t2, t1);
            P192FieldOps.squareN(t1, 8, t2);
            P192FieldOps.multiply(t2, t1, t2);
            P192FieldOps.squareN(t2, 16, t1);
            P192FieldOps.multiply(t1, t2, t1);
            P192FieldOps.squareN(t1, 32, t2);
            P192FieldOps.multiply(t2, t1, t2);
            P192FieldOps.squareN(t2, 64, t1);
            P192FieldOps.multiply(t1, t2, t1);
            // Sixty-two more squarings give the candidate root x^((2^128-1)·2^62).
            P192FieldOps.squareN(t1, 62, t1);
            // Squaring the candidate and comparing it with x verifies the result; when x has no
            // square root the check fails and null is returned.
            P192FieldOps.square(t1, t2);
            if (Limbs192.equal(x, t2))
                return new P192FieldElement(t1);

            return null;
        }

        return this;
    }

    @Override
    public FieldElement negate() {
        int[] result = Limbs192.create();
        P192FieldOps.negate(limbs, result);
        return new P192FieldElement(result);
    }

    @Override
    public FieldElement multiply(FieldElement other) {
        int[] result = Limbs192.create();
        P192FieldOps.multiply(limbs, ((P192FieldElement) other).limbs, result);
        return new P192FieldElement(result);
    }

    @Override
    public boolean isZero() {
        return Limbs192.isZero(limbs);
    }

    @Override
    public boolean isOne() {
        return Limbs192.isOne(limbs);
    }

    @Override
    public FieldElement invert() {
        int[] result = Limbs192.create();
        P192FieldOps.invert(limbs, result);
        return new P192FieldElement(result);
    }

    @Override
    public int hashCode() {
        // Mixes the modulus hash with a hash of the six limbs, so equal values hash equally.
        return q.hashCode() ^ ArrayHash.hash(limbs, 0, 6);
    }

    @Override
    public int getFieldSize() {
        return q.bitLength();
    }

    @Override
    public String getFieldName() {
        return "SecP192R1Field";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof P192FieldElement)) {
            return false;
        }
        P192FieldElement other = (P192FieldElement) obj;
        return Limbs192.equal(limbs, other.limbs);
    }

    @Override
    public FieldElement divide(FieldElement other) {
        int[] result = Limbs192.create();
        // result serves as both input and output of multiply, so the quotient is the inverse of
        // other times this value.
        P192FieldOps.invert(((P192FieldElement) other).limbs, result);
        P192FieldOps.multiply(result, limbs, result);
        return new P192FieldElement(result);
    }

    @Override
    public FieldElement addOne() {
        int[] result = Limbs192.create();
        P192FieldOps.addOne(limbs, result);
        return new P192FieldElement(result);
    }

    @Override
    public FieldElement subtract(FieldElement other) {
        int[] result = Limbs192.create();
        P192FieldOps.subtract(limbs, ((P192FieldElement) other).limbs, result);
        return new P192FieldElement(result);
    }

    /**
     * Keeps the given array itself rather than a copy, so the caller must not change it
     * afterwards.
     */
    protected P192FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    public P192FieldElement(BigInteger bigInteger) {
        // Only values from 0 to q-1 are accepted; null, negative values, or values of at least q
        // throw IllegalArgumentException.
        if (bigInteger != null && bigInteger.signum() >= 0 && bigInteger.compareTo(q) < 0) {
            this.limbs = P192FieldOps.fromBigInteger(bigInteger);
            return;
        }
        throw new IllegalArgumentException("x value invalid for SecP192R1FieldElement");
    }

    public P192FieldElement() {
        this.limbs = Limbs192.create();
    }
}
