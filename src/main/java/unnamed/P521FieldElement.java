/*
 * An element of the prime field defined by the constant modulus, stored as a 17-int limb array.
 * Each arithmetic method allocates a fresh array, hands the modular work to P521FieldArithmetic
 * and wraps the result in a new element, so none of them changes this object. Operands are cast to
 * P521FieldElement, so mixing in another element type throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public class P521FieldElement extends FieldElement.PrimeFieldBase {
    public static final BigInteger modulus = new BigInteger(1, HexCodec.decode("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"));

    /**
     * The protected constructor keeps the given array without copying, so the caller must not
     * reuse it.
     */
    protected int[] limbs;

    public P521FieldElement(BigInteger x) {
        // Rejects null, negative values and anything not below the modulus.
        if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP521R1FieldElement");
        }

        this.limbs = P521FieldArithmetic.fromBigInteger(x);
    }

    public P521FieldElement() {
        this.limbs = IntArrayMath.create(17);
    }

    protected P521FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean testBitZero() {
        // Reports whether the lowest bit of the value is set.
        return IntArrayMath.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return IntArrayMath.toBigInteger(17, limbs);
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] tt = IntArrayMath.create(17);
        P521FieldArithmetic.add(this.limbs, ((P521FieldElement)b).limbs, tt);
        return new P521FieldElement(tt);
    }

    @Override
    public FieldElement addOne() {
        int[] z = IntArrayMath.create(17);
        P521FieldArithmetic.addOne(this.limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement sqrt() {
        int[] x1 = this.limbs;
        // Zero and one are their own square roots, so this is returned for them.
        if (!IntArrayMath.isZero(17, x1) && !IntArrayMath.isOne(17, x1)) {
            // A 33-int scratch buffer holds the wide intermediate results of the squaring calls.
            int[] tt = IntArrayMath.create(33);
            int[] t1 = IntArrayMath.create(17);
            int[] t2 = IntArrayMath.create(17);
            // x^(2^519) is a square root of x exactly when its square equals x
            P521FieldArithmetic.squareN(x1, 519, t1, tt);
            P521FieldArithmetic.square(t1, t2, tt);
            // Returns null when x has no square root, so callers must check the result.
            return IntArrayMath.isEqual(17, x1, t2) ? new P521FieldElement(t1) : null;
        }
        return this;
    }

    @Override
    public FieldElement square() {
        int[] z = IntArrayMath.create(17);
        P521FieldArithmetic.square(this.limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] tt = IntArrayMath.create(17);
        P521FieldArithmetic.multiply(this.limbs, ((P521FieldElement)b).limbs, tt);
        return new P521FieldElement(tt);
    }

    @Override
    public boolean isZero() {
        return IntArrayMath.isZero(17, this.limbs);
    }

    @Override
    public boolean isOne() {
        return IntArrayMath.isOne(17, this.limbs);
    }

    @Override
    public FieldElement invert() {
        int[] z = IntArrayMath.create(17);
        P521FieldArithmetic.invert(this.limbs, z);
        return new P521FieldElement(z);
    }

    @Override
    public int hashCode() {
        // Combines the modulus hash with the hash of all 17 limbs, in line with equals comparing
        // the same 17 limbs.
        return modulus.hashCode() ^ ArrayHashing.hashCode(limbs, 0, 17);
    }

    @Override
    public int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public String getFieldName() {
        return "SecP521R1Field";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // The instanceof test also rejects null.
        if (!(obj instanceof P521FieldElement)) {
            return false;
        }

        P521FieldElement o = (P521FieldElement)obj;

        return IntArrayMath.isEqual(17, this.limbs, o.limbs);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] t = IntArrayMath.create(17);
        // Division is multiplication by the inverse of b; t receives the inverse and is then
        // reused as both input and output of the multiply.
        P521FieldArithmetic.invert(((P521FieldElement)b).limbs, t);
        P521FieldArithmetic.multiply(t, this.limbs, t);
        return new P521FieldElement(t);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] tt = IntArrayMath.create(17);
        P521FieldArithmetic.subtract(this.limbs, ((P521FieldElement)b).limbs, tt);
        return new P521FieldElement(tt);
    }

    @Override
    public FieldElement negate() {
        int[] z = IntArrayMath.create(17);
        P521FieldArithmetic.negate(this.limbs, z);
        return new P521FieldElement(z);
    }
}
