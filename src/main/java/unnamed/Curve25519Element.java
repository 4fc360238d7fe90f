/*
 * Field elements held as arrays of 32-bit words, implementing FieldElement.Prime by delegating to
 * static routines in Curve25519Arithmetic and Words256. Each arithmetic method allocates a fresh
 * array with Words256.create, has one or two routines write the result into it and wraps it in a
 * new element. Sqrt is the one exception: for zero and one it returns the receiver itself. Binary
 * operations cast the other operand to Curve25519Element and read its words directly. The static
 * block derives MODULUS from Curve25519Arithmetic.P, and the public BigInteger constructor uses it
 * to bound values.
 */
package unnamed;

import java.math.BigInteger;

public class Curve25519Element extends FieldElement.Prime
{
    
    /**
     * Derived once from the arithmetic's P words. It bounds the BigInteger constructor and feeds
     * getFieldSize and hashCode.
     */
    public static final BigInteger MODULUS;
    /**
     * Fixed multiplier used only in sqrt, applied to the first candidate root when that
     * candidate's square does not match.
     */
    private static final int[] SQRT_ADJUST;
    /**
     * The element's value as words; hashCode and equality read eight of them. The protected
     * constructor stores a caller's array here by reference.
     */
    protected int[] x;
    
    @Override
    public BigInteger toBigInteger() {
        return Words256.toBigInteger(this.x);
    }
    
    @Override
    public boolean testBitZero() {
        return Words256.getBit(this.x, 0) == 1;
    }
    
    @Override
    public FieldElement add(final FieldElement other) {
        final int[] z = Words256.create();
        Curve25519Arithmetic.add(this.x, ((Curve25519Element)other).x, z);
        return new Curve25519Element(z);
    }
    
    @Override
    public FieldElement square() {
        final int[] z = Words256.create();
        Curve25519Arithmetic.square(this.x, z);
        return new Curve25519Element(z);
    }
    
    // Square root by a fixed addition chain; returns null when no root exists.
    @Override
    public FieldElement sqrt() {
        final int[] x1 = this.x;
        // Zero and one are their own square roots, so both return this without running the chain.
        if (!Words256.isZero(x1) && !Words256.isOne(x1)) {
            // t1, t2 and t3 are scratch arrays reused throughout. Many calls pass the same array
            // as input and output, so the order of the steps decides which intermediate each array
            // holds at any point.
            final int[] t1 = Words256.create();
            Curve25519Arithmetic.square(x1, t1);
            Curve25519Arithmetic.multiply(t1, x1, t1);
            Curve25519Arithmetic.square(t1, t1);
            Curve25519Arithmetic.multiply(t1, x1, t1);
            final int[] t2 = Words256.create();
            Curve25519Arithmetic.square(t1, t2);
            Curve25519Arithmetic.multiply(t2, x1, t2);
            final int[] t3 = Words256.create();
            Curve25519Arithmetic.squareN(t2, 3, t3);
            Curve25519Arithmetic.multiply(t3, t1, t3);
            Curve25519Arithmetic.squareN(t3, 4, t1);
            Curve25519Arithmetic.multiply(t1, t2, t1);
            Curve25519Arithmetic.squareN(t1, 4, t3);
            Curve25519Arithmetic.multiply(t3, t2, t3);
            Curve25519Arithmetic.squareN(t3, 15, t2);
            Curve25519Arithmetic.multiply(t2, t3, t2);
            Curve25519Arithmetic.squareN(t2, 30, t3);
            Curve25519Arithmetic.multiply(t3, t2, t3);
            Curve25519Arithmetic.squareN(t3, 60, t2);
            Curve25519Arithmetic.multiply(t2, t3, t2);
            Curve25519Arithmetic.squareN(t2, 11, t3);
            Curve25519Arithmetic.multiply(t3, t1, t3);
            Curve25519Arithmetic.squareN(t3, 120, t1);
            Curve25519Arithmetic.multiply(t1, t2, t1);
            // After this squaring t1 holds the first candidate root, and t2 receives its square
            // for the check.
            Curve25519Arithmetic.square(t1, t1);
            Curve25519Arithmetic.square(t1, t2);
            // A square equal to x1 means the candidate is a root of x1.
            if (Words256.equal(x1, t2)) {
                return new Curve25519Element(t1);
            }
            // Otherwise the candidate is scaled by SQRT_ADJUST and checked again. If neither
            // candidate squares back to x1, the element has no root and null is returned.
            Curve25519Arithmetic.multiply(t1, Curve25519Element.SQRT_ADJUST, t1);
            Curve25519Arithmetic.square(t1, t2);
            if (Words256.equal(x1, t2)) {
                return new Curve25519Element(t1);
            }
            return null;
        }
        else {
            return this;
        }
    }
    
    @Override
    public FieldElement negate() {
        final int[] z = Words256.create();
        Curve25519Arithmetic.negate(this.x, z);
        return new Curve25519Element(z);
    }
    
    @Override
    public FieldElement multiply(final FieldElement other) {
        final int[] z = Words256.create();
        Curve25519Arithmetic.multiply(this.x, ((Curve25519Element)other).x, z);
        return new Curve25519Element(z);
    }
    
    @Override
    public boolean isZero() {
        return Words256.isZero(this.x);
    }
    
    @Override
    public boolean isOne() {
        return Words256.isOne(this.x);
    }
    
    @Override
    public FieldElement invert() {
        final int[] z = Words256.create();
        Curve25519Arithmetic.invert(this.x, z);
        return new Curve25519Element(z);
    }
    
    @Override
    public int hashCode() {
        // Equal word arrays give equal hashes, which keeps hashCode consistent with equals.
        return Curve25519Element.MODULUS.hashCode() ^ ArrayHashes.hash(this.x, 0, 8);
    }
    
    @Override
    public int getFieldSize() {
        // This is the bit length of the modulus, not of this element's value.
        return Curve25519Element.MODULUS.bitLength();
    }
    
    @Override
    public String getFieldName() {
        return "Curve25519Field";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Curve25519Element)) {
            return false;
        }
        final Curve25519Element other = (Curve25519Element)o;
        // Only the words are compared, and the instanceof check above rejects other FieldElement
        // classes even when they hold the same number.
        return Words256.equal(this.x, other.x);
    }
    
    @Override
    public FieldElement divide(final FieldElement other) {
        final int[] z = Words256.create();
        // Computes this / other as inverse(other) times this: z first holds the inverse, then the
        // product.
        Curve25519Arithmetic.invert(((Curve25519Element)other).x, z);
        Curve25519Arithmetic.multiply(z, this.x, z);
        return new Curve25519Element(z);
    }
    
    @Override
    public FieldElement addOne() {
        final int[] z = Words256.create();
        Curve25519Arithmetic.addOne(this.x, z);
        return new Curve25519Element(z);
    }
    
    @Override
    public FieldElement subtract(final FieldElement other) {
        final int[] z = Words256.create();
        Curve25519Arithmetic.subtract(this.x, ((Curve25519Element)other).x, z);
        return new Curve25519Element(z);
    }
    
    protected Curve25519Element(final int[] x) {
        // The array is kept without copying, so the caller must not change it afterwards.
        this.x = x;
    }
    
    public Curve25519Element(final BigInteger n) {
        // Accepts only 0 <= n < MODULUS. For example, n equal to MODULUS is rejected rather than
        // reduced to zero, and null or negative input throws the same exception.
        if (n == null || n.signum() < 0 || n.compareTo(Curve25519Element.MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        this.x = Curve25519Arithmetic.fromBigInteger(n);
    }
    
    public Curve25519Element() {
        this.x = Words256.create();
    }
    
    static {
        // Runs before any constructor, so the range check in the BigInteger constructor always has
        // MODULUS available.
        MODULUS = Words256.toBigInteger(Curve25519Arithmetic.P);
        SQRT_ADJUST = new int[] { 1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848 };
    }
}
