/*
 * Element of the prime field modulo Q, stored as an int array of 32-bit words and computed through
 * NatOps and Nat. Each of add through invert writes into a freshly created array and wraps it in a
 * new element, so this element's words stay unchanged. Every binary operation casts its operand to
 * this class, so mixing in elements of another field throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public class SecP192K1FieldElement
        extends ECFieldElement.AbstractFp {
    public static final BigInteger Q = new BigInteger(1,
            Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37"));
    // Q is 2^192 - 2^32 - 2^12 - 2^8 - 2^7 - 2^6 - 2^3 - 1
    protected int[] x;

    public SecP192K1FieldElement(BigInteger value) {
        // Only 0 <= value < Q is accepted, so any element built from a BigInteger is already
        // reduced.
        if ((value == null) || (value.signum() < 0) || (value.compareTo(Q) >= 0)) {
            throw new IllegalArgumentException("x value invalid for SecP192K1FieldElement");
        }
        x = NatOps.fromBigInteger(value);
    }

    public SecP192K1FieldElement() {
        x = Nat.create();
    }

    protected SecP192K1FieldElement(int[] x) {
        // Keeps the caller's array itself, so later writes to that array change this element.
        this.x = x;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat.toBigInteger(x);
    }

    @Override
    public boolean testBitZero() {
        return Nat.getBit(x, 0) == 1;
    }

    @Override
    public boolean isZero() {
        return Nat.isZero(x);
    }

    @Override
    public boolean isOne() {
        return Nat.isOne(x);
    }

    @Override
    public String getFieldName() {
        return "SecP192K1Field";
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        int[] result = Nat.create();
        NatOps.add(x, ((SecP192K1FieldElement) other).x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement addOne() {
        int[] result = Nat.create();
        NatOps.addOne(x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        int[] result = Nat.create();
        NatOps.subtract(x, ((SecP192K1FieldElement) other).x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        int[] result = Nat.create();
        NatOps.multiply(x, ((SecP192K1FieldElement) other).x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        int[] result = Nat.create();
        // Division is multiplication by the inverse. The inverse of other goes into result, which
        // is then multiplied by x in place.
        NatOps.invert(((SecP192K1FieldElement) other).x, result);
        NatOps.multiply(result, x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement negate() {
        int[] result = Nat.create();
        NatOps.negate(x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement square() {
        int[] result = Nat.create();
        NatOps.square(x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement invert() {
        int[] result = Nat.create();
        NatOps.invert(x, result);
        return new SecP192K1FieldElement(result);
    }

    @Override
    public ECFieldElement sqrt() {
        int[] x1 = x;
        // Zero and one are their own square roots, so they skip the exponentiation.
        if (Nat.isZero(x1) || Nat.isOne(x1)) {
            return this;
        }

        // Raises x to a fixed power through a chain of squarings and multiplications. Because t1
        // to t4 are reused, the order of the steps determines what each one holds.
        int[] t1 = Nat.create();
        NatOps.square(x1, t1);
        // t1 now holds x^3: x squared, then times x.
        NatOps.multiply(t1, x1, t1);

        int[] t2 = Nat.create();
        NatOps.square(t1, t2);
        // t2 holds (x^3)^2 times x, which is x^7.
        NatOps.multiply(t2, x1, t2);

        int[] t3 = Nat.create();
        NatOps.squareN(t2, 3, t3);
        // x^7 squared three times gives x^56, and multiplying by x^7 gives x^63.
        NatOps.multiply(t3, t2, t3);
        NatOps.squareN(t3, 2, t3);
        NatOps.multiply(t3, t1, t3);
        NatOps.squareN(t3, 8, t1);
        NatOps.multiply(t1, t3, t1);
        NatOps.squareN(t1, 3, t3);
        NatOps.multiply(t3, t2, t3);

        int[] t4 = Nat.create();
        NatOps.squareN(t3, 16, t4);
        NatOps.multiply(t4, t1, t4);
        NatOps.squareN(t4, 35, t1);
        NatOps.multiply(t1, t4, t1);
        NatOps.squareN(t1, 70, t4);
        NatOps.multiply(t4, t1, t4);
        NatOps.squareN(t4, 19, t1);
        NatOps.multiply(t1, t3, t1);
        NatOps.squareN(t1, 20, t1);
        NatOps.multiply(t1, t3, t1);
        NatOps.squareN(t1, 4, t1);
        NatOps.multiply(t1, t2, t1);
        NatOps.squareN(t1, 6, t1);
        NatOps.multiply(t1, t2, t1);
        NatOps.square(t1, t1);

        // Square the candidate root again and compare it with the input.
        NatOps.square(t1, t2);
        // A null result means x has no square root in the field, because the candidate's square
        // differs from x.
        return Nat.eq(x1, t2) ? new SecP192K1FieldElement(t1) : null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SecP192K1FieldElement)) {
            return false;
        }
        SecP192K1FieldElement element = (SecP192K1FieldElement) other;
        // Two elements are equal when their word arrays match, and Q is fixed by the class.
        return Nat.eq(x, element.x);
    }

    @Override
    public int hashCode() {
        // Mixes the modulus hash with a hash of the first six words of x.
        return Q.hashCode() ^ ArrayUtils.hashCode(x, 0, 6);
    }
}
