/*
 * An element of a 113-bit binary field, held as an array of long words, whose arithmetic is
 * delegated to the static helpers in Field113 and Unsigned128. Each operation that yields a new
 * value allocates a fresh output array, fills it through a Field113 routine and wraps it in a new
 * Element113, so the receiver's words are left as they were. The fused forms (squarePlusProduct,
 * multiplyPlusProduct) add their products into one double-width buffer and reduce only once at the
 * end. Subtraction, negation and the "minus" variants reuse the addition paths, because minus and
 * plus agree in characteristic 2.
 */
package unnamed;

import java.math.BigInteger;

public class Element113 extends FieldElement.AbstractBinary
{
    /**
     * Raw words of the element, shared by reference with whatever array the protected constructor
     * was given.
     */
    protected long[] values;

    protected Element113(long[] vals){
        // Stores the caller's array without copying, so later writes to that array change this
        // element; every method here passes in a freshly created array.
        this.values = vals;
    }

    public Element113(BigInteger x)
    {
        // Accepts only non-negative values of at most 113 bits: 2^113 - 1 has bitLength 113 and
        // passes, while 2^113 has bitLength 114 and is rejected.
        if (x == null || x.signum() < 0 || x.bitLength() > 113)
        {
            throw new IllegalArgumentException("x value invalid for SecT113FieldElement");
        }

        this.values = Field113.fromBigInteger(x);
    }

    public Element113()
    {
        this.values = Unsigned128.create();
    }

    @Override
    public boolean testBitZero()
    {
        // Tests only the lowest bit of the first word.
        return (this.values[0] & 1) != 0;
    }

    @Override
    public int trace()
    {
        return Field113.trace(this.values);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Unsigned128.toBigInteger(this.values);
    }

    @Override
    public FieldElement invert()
    {
        long[] z = Unsigned128.create();
        Field113.invert(this.values, z);
        return new Element113(z);
    }

    @Override
    public boolean isOne()
    {
        return Unsigned128.isOne(this.values);
    }

    @Override
    public boolean isZero()
    {
        return Unsigned128.isZero(this.values);
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        long[] z = Unsigned128.create();
        Field113.add(this.values, ((Element113)b).values, z);
        return new Element113(z);
    }

    @Override
    public FieldElement square()
    {
        long[] z = Unsigned128.create();
        Field113.square(this.values, z);
        return new Element113(z);
    }

    @Override
    public FieldElement squareMinusProduct(FieldElement a, FieldElement b)
    {
        // In characteristic 2, x^2 - a*b equals x^2 + a*b, so the plus form is reused.
        return squarePlusProduct(a, b);
    }

    @Override
    public FieldElement halfTrace()
    {
        long[] z = Unsigned128.create();
        Field113.halfTrace(this.values, z);
        return new Element113(z);
    }

    // Subtraction coincides with addition in a binary field.
    @Override
    public FieldElement subtract(FieldElement b)
    {
        return add(b);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        // Same reasoning: this*b - x*y equals this*b + x*y here.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        // Divides by multiplying with b's inverse, so the result follows whatever Field113.invert
        // produces for b.
        return multiply(b.invert());
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement a, FieldElement b)
    {
        long[] x = this.values;
        long[] y = ((Element113)a).values;
        long[] z = ((Element113)b).values;
        long[] tt = Unsigned128.createWide();

        // The square of this and the product a*b are both added into the wide buffer tt before a
        // single reduce.
        Field113.squareAddToWide(x, tt);
        Field113.multiplyAddToWide(y, z, tt);
        // Reassigning the local z only drops the reference to b's words, which have already been
        // read, and leaves b itself untouched.
        z = Unsigned128.create();
        Field113.reduce(tt, z);
        return new Element113(z);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement x, FieldElement y, FieldElement z)
    {
        long[] x1 = this.values;
        long[] y1 = ((Element113)x).values;
        long[] z1 = ((Element113)y).values;
        long[] z2 = ((Element113)z).values;
        long[] t1 = Unsigned128.createWide();

        // Accumulates this*x and y*z unreduced in t1; a single reduce then brings the sum back to
        // field size.
        Field113.multiplyAddToWide(x1, y1, t1);
        Field113.multiplyAddToWide(z1, z2, t1);
        long[] y2 = Unsigned128.create();
        Field113.reduce(t1, y2);
        return new Element113(y2);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        long[] z = Unsigned128.create();
        Field113.multiply(this.values, ((Element113)b).values, z);
        return new Element113(z);
    }

    public int getRepresentation() {
    return 2;
    }

    @Override
    public FieldElement squarePow(int n)
    {
        // Returns the receiver itself for n = 0 and for any negative n, with no squaring done.
        if (n < 1) {return this;}
        long[] x = this.values;
        long[] y =  Unsigned128.create();
        Field113.squareN(x, n, y);
        return new Element113(y);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public FieldElement addOne()
    {
        long[] z = Unsigned128.create();
        Field113.addOne(this.values, z);
        return new Element113(z);
    }

    /**
     * Reports 0 for K3, as getK2 does, while getK1 reports 9.
     */
    public int getK3() {
    return 0;}

    // Negation is the identity in a binary field.
    @Override
    public FieldElement negate()
    {
        // Returns the same instance instead of a copy.
        return this;
    }

    @Override
    public FieldElement sqrt()
    {
        long[] z = Unsigned128.create();
        Field113.sqrt(this.values, z);
        return new Element113(z);
    }

    public int getK1() {
    return 9;}

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        // The instanceof test also admits subclasses of Element113.
        if (!(o instanceof Element113))
        {
            return false;
        }

        Element113 other = (Element113)o;
        // Equality rests only on the word contents as compared by Unsigned128.equal.
        return Unsigned128.equal(this.values, other.values);
    }

    @Override
    public int getFieldSize() {
        return 113;
    }

    public int getM() {
        int thing = 113;
        return thing;
    }

    public int getK2() {
    return 0;
    }

    @Override
    public int hashCode()
    {
        // Hashes words 0 and 1 and then XORs the result with a fixed constant.
        return LongArrays.hashCode(this.values, 0, 2) ^ 0x1b971;
    }

    @Override
    public String getFieldName() {
          return "SecT113Field";
    }
}
