/*
 * Represents an element of the 283-bit binary field as an array of 64-bit words, with the
 * arithmetic delegated to static routines in SecT283Field and Nat320. Most operations allocate a
 * fresh result array, fill it through one of those routines and wrap it in a new element, leaving
 * the operands untouched. In characteristic 2 every element is its own negative, so negation and
 * the minus variants reuse the plus forms. The fused forms accumulate two products in a wider
 * unreduced buffer and reduce only once at the end.
 */
package unnamed;

import java.math.BigInteger;

public class SecT283FieldElement extends FieldElement.Binary {
    /**
     * Word 0 holds the lowest bits, as testBitZero shows.
     */
    protected long[] words;

    /**
     * Adopts the given array without copying it; every internal caller passes a freshly allocated
     * array that nothing else holds.
     */
    protected SecT283FieldElement(long[] words) {
        this.words = words;
    }

    public SecT283FieldElement(BigInteger x) {
        // Rejects null, negative values and anything wider than the field: 2^283 has bitLength 284
        // and fails, while 2^283 - 1 is accepted.
        if (x == null || x.signum() < 0 || x.bitLength() > 283) {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }
        this.words = SecT283Field.fromBigInteger(x);
    }

    public SecT283FieldElement() {
        this.words = Nat320.create();
    }

    public int trace() {
        return SecT283Field.trace(this.words);
    }

    public BigInteger toBigInteger() {
        return Nat320.toBigInteger(this.words);
    }

    public boolean testBitZero() {
        return (this.words[0] & 1) != 0;
    }

    // In characteristic 2, subtraction is the same as addition.
    public FieldElement subtract(FieldElement x) {
        return add(x);
    }

    public FieldElement squarePow(int k) {
        // For k below 1 no squaring is done and the same instance comes back, as x^(2^0) = x.
        if (k < 1) {
            return this;
        }
        long[] z = Nat320.create();
        SecT283Field.squareN(this.words, k, z);
        return new SecT283FieldElement(z);
    }

    // Computes this^2 + b * c on a double-width buffer, then reduces it.
    public FieldElement squarePlusProduct(FieldElement b, FieldElement c) {
        long[] aa = this.words;
        // Operands must be SecT283FieldElement instances; any other FieldElement fails these casts
        // with ClassCastException.
        long[] ba = ((SecT283FieldElement) b).words;
        long[] ca = ((SecT283FieldElement) c).words;
        // A product of two 283-bit polynomials has up to 565 bits, which fits in 9 words (576
        // bits); the buffer starts fresh because both helpers add into it.
        long[] tt = SystemUtils.newLongArray(9);
        SecT283Field.squareAddToExt(aa, tt);
        SecT283Field.multiplyAddToExt(ba, ca, tt);
        long[] z = Nat320.create();
        SecT283Field.reduce(tt, z);
        return new SecT283FieldElement(z);
    }

    public FieldElement squareMinusProduct(FieldElement x, FieldElement y) {
        // The product is simply added, since minus equals plus in this field.
        return squarePlusProduct(x, y);
    }

    public FieldElement addOne() {
        long[] z = Nat320.create();
        SecT283Field.addOne(this.words, z);
        return new SecT283FieldElement(z);
    }

    public FieldElement square() {
        long[] z = Nat320.create();
        SecT283Field.square(this.words, z);
        return new SecT283FieldElement(z);
    }

    // Computes this * b + c * d on a double-width buffer, then reduces it.
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement c, FieldElement d) {
        long[] aa = this.words;
        long[] ba = ((SecT283FieldElement) b).words;
        long[] ca = ((SecT283FieldElement) c).words;
        long[] da = ((SecT283FieldElement) d).words;
        // Both products are added into the same 9-word buffer, so only one reduction is needed
        // instead of two.
        long[] tt = SystemUtils.newLongArray(9);
        SecT283Field.multiplyAddToExt(aa, ba, tt);
        SecT283Field.multiplyAddToExt(ca, da, tt);
        long[] z = Nat320.create();
        SecT283Field.reduce(tt, z);
        return new SecT283FieldElement(z);
    }

    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement c, FieldElement d) {
        return multiplyPlusProduct(b, c, d);
    }

    public FieldElement multiply(FieldElement b) {
        long[] z = Nat320.create();
        SecT283Field.multiply(this.words, ((SecT283FieldElement) b).words, z);
        return new SecT283FieldElement(z);
    }

    public boolean isOne() {
        return Nat320.isOne(this.words);
    }

    public boolean isZero() {
        return Nat320.isZero(this.words);
    }

    public FieldElement invert() {
        long[] z = Nat320.create();
        SecT283Field.invert(this.words, z);
        return new SecT283FieldElement(z);
    }

    public int hashCode() {
        // Covers the five words and XORs a fixed constant; equal word arrays give equal hashes,
        // consistent with equals.
        return ArrayUtil.hashCode(this.words, 0, 5) ^ 2831275;
    }

    public FieldElement sqrt() {
        long[] z = Nat320.create();
        SecT283Field.sqrt(this.words, z);
        return new SecT283FieldElement(z);
    }

    public FieldElement negate() {
        // Each element is its own additive inverse, so no copy is made.
        return this;
    }

    public int getFieldSize() {
        return 283;
    }

    public String getFieldName() {
        return "SecT283Field";
    }

    public int getK3() {
        return 12;
    }

    public int getRepresentation() {
        return 3;
    }

    public int getM() {
        return 283;
    }

    public int getK1() {
        return 5;
    }

    public boolean hasFastTrace() {
        return true;
    }

    public int getK2() {
        return 7;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SecT283FieldElement)) {
            return false;
        }
        // Equality is by word content, so two distinct instances of the same value compare equal.
        return Nat320.eq(this.words, ((SecT283FieldElement) o).words);
    }

    public FieldElement divide(FieldElement b) {
        // Costs one inversion plus one multiplication.
        return multiply(b.invert());
    }

    public FieldElement halfTrace() {
        long[] y2 = Nat320.create();
        SecT283Field.halfTrace(this.words, y2);
        return new SecT283FieldElement(y2);
    }

    public FieldElement add(FieldElement b) {
        long[] z = Nat320.create();
        SecT283Field.add(this.words, ((SecT283FieldElement) b).words, z);
        return new SecT283FieldElement(z);
    }
}
