/*
 * Elements of a prime field held as eight 32-bit ints. Each arithmetic operation hands fresh
 * output arrays to P256FieldMath and wraps the result in a new element, so no operation modifies
 * this.x. Operands are cast to SecP256R1FieldElement, so mixing element classes throws
 * ClassCastException. The BigInteger constructor admits only values in [0, MODULUS), which keeps
 * equals and hashCode, both based on the limbs, consistent.
 */
package unnamed;

import java.math.BigInteger;

public class SecP256R1FieldElement extends FieldElement.PrimeFieldElement {
    protected int[] x;
    /**
     * Upper bound for the BigInteger constructor, and the source of getFieldSize and of part of
     * hashCode.
     */
    public static final BigInteger MODULUS = new BigInteger(1, HexCodec.decode("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF"));

    @Override // unnamed.FieldElement.PrimeFieldElement
    public BigInteger toBigInteger() {
        return Uint256Math.toBigInteger(this.x);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public boolean testBitZero() {
        // Reports the parity of the stored value, bit 0 of the limbs.
        return Uint256Math.getBit(this.x, 0) == 1;
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement add(FieldElement b) {
        int[] z = Uint256Math.create();
        P256FieldMath.add(this.x, ((SecP256R1FieldElement) b).x, z);
        return new SecP256R1FieldElement(z);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement addOne() {
        int[] z = Uint256Math.create();
        P256FieldMath.addOne(this.x, z);
        return new SecP256R1FieldElement(z);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement sqrt() {
        int[] x1 = this.x;
        // Zero and one are their own square roots, so they return without the exponentiation.
        if (Uint256Math.isZero(x1) || Uint256Math.isOne(x1)) {
            return this;
        }
        int[] tt = Uint256Math.createWide();
        int[] t1 = Uint256Math.create();
        int[] t2 = Uint256Math.create();
        // The addition chain first squares x and multiplies by x to get x^3, then x^15, x^255,
        // x^(2^16-1) and x^(2^32-1). Each step squares k times and multiplies by the previous
        // power, and tt is the shared wide scratch for every product.
        P256FieldMath.squareExt(this.x, t1, tt);
        P256FieldMath.multiplyExt(t1, this.x, t1, tt);
        P256FieldMath.squareRepeated(t1, 2, t2, tt);
        P256FieldMath.multiplyExt(t2, t1, t2, tt);
        P256FieldMath.squareRepeated(t2, 4, t1, tt);
        P256FieldMath.multiplyExt(t1, t2, t1, tt);
        P256FieldMath.squareRepeated(t1, 8, t2, tt);
        P256FieldMath.multiplyExt(t2, t1, t2, tt);
        P256FieldMath.squareRepeated(t2, 16, t1, tt);
        P256FieldMath.multiplyExt(t1, t2, t1, tt);
        // The rest builds x^(2^64-2^32+1), shifts it by 96 squarings, multiplies by x, then
        // squares 94 more times to give the candidate root in t1.
        P256FieldMath.squareRepeated(t1, 32, t1, tt);
        P256FieldMath.multiplyExt(t1, this.x, t1, tt);
        P256FieldMath.squareRepeated(t1, 96, t1, tt);
        P256FieldMath.multiplyExt(t1, this.x, t1, tt);
        P256FieldMath.squareRepeated(t1, 94, t1, tt);
        P256FieldMath.squareExt(t1, t2, tt);
        // the candidate is a root only if its square gives back the value
        if (Uint256Math.equal(this.x, t2)) {
            return new SecP256R1FieldElement(t1);
        }
        // The square test failed, so x has no square root in the field and null is returned.
        return null;
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement square() {
        int[] z = Uint256Math.create();
        P256FieldMath.square(this.x, z);
        return new SecP256R1FieldElement(z);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement multiply(FieldElement b) {
        int[] z = Uint256Math.create();
        P256FieldMath.multiply(this.x, ((SecP256R1FieldElement) b).x, z);
        return new SecP256R1FieldElement(z);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public boolean isZero() {
        return Uint256Math.isZero(this.x);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public boolean isOne() {
        return Uint256Math.isOne(this.x);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement invert() {
        int[] z = Uint256Math.create();
        P256FieldMath.invert(this.x, z);
        return new SecP256R1FieldElement(z);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public int hashCode() {
        // Combines the modulus hash with a hash of all eight limbs, so equal limbs give equal
        // hashes, matching equals.
        return MODULUS.hashCode() ^ ArrayHashing.hash(this.x, 0, 8);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public String getFieldName() {
        return "SecP256R1Field";
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecP256R1FieldElement)) {
            return false;
        }
        return Uint256Math.equal(this.x, ((SecP256R1FieldElement) obj).x);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement divide(FieldElement b) {
        int[] z = Uint256Math.create();
        // Division is multiplication by the inverse of b: z first holds b's inverse and is then
        // overwritten with the product.
        P256FieldMath.invert(((SecP256R1FieldElement) b).x, z);
        P256FieldMath.multiply(z, this.x, z);
        return new SecP256R1FieldElement(z);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement negate() {
        int[] z = Uint256Math.create();
        P256FieldMath.negate(this.x, z);
        return new SecP256R1FieldElement(z);
    }

    @Override // unnamed.FieldElement.PrimeFieldElement
    public FieldElement subtract(FieldElement b) {
        int[] z = Uint256Math.create();
        P256FieldMath.subtract(this.x, ((SecP256R1FieldElement) b).x, z);
        return new SecP256R1FieldElement(z);
    }

    /**
     * Keeps the given array itself, not a copy; every caller in this class passes a freshly
     * created array.
     */
    protected SecP256R1FieldElement(int[] x) {
        this.x = x;
    }

    public SecP256R1FieldElement(BigInteger bigInteger) {
        // Rejects null, negatives and anything at or above MODULUS, MODULUS itself included, so
        // values built here are already reduced.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256R1FieldElement");
        }
        this.x = P256FieldMath.fromBigInteger(bigInteger);
    }

    public SecP256R1FieldElement() {
        this.x = Uint256Math.create();
    }
}
