/*
 * An element of a binary field of size 193, with its bits stored in a long array. Every operation
 * other than negate, and shiftLeft when n is below one, delegates to FieldArithmetic and writes
 * its result into a fresh array from LongArrays. Existing instances are therefore not changed by
 * arithmetic. Operands are cast to Field193Element, so passing any other FieldElement type throws
 * ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public class Field193Element extends FieldElement.AbstractFieldElement
{
    protected long[] value;

    @Override
    public int getBitLength()
    {
        return FieldArithmetic.bitLength(value);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return LongArrays.toBigInteger(value);
    }

    @Override
    public boolean isOdd()
    {
        // Parity is read from bit 0 of the lowest word alone.
        return (value[0] & 1) != 0;
    }

    @Override
    public FieldElement multiply(FieldElement bundle)
    {
        return multiplyBy(bundle);
    }

    @Override
    public FieldElement shiftLeft(int n)
    {
        // A zero or negative shift returns this same instance unchanged.
        if (n < 1)
        {
            return this;
        }

        long[] r = LongArrays.allocate();

        FieldArithmetic.shiftLeft(value, n, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement combine(FieldElement bundle, FieldElement bundle1)
    {
        long[] x = value;
        long[] aa = ((Field193Element)bundle).value;
        long[] bb = ((Field193Element)bundle1).value;

        // The intermediate goes into a separate temporary buffer. reduce then writes the final
        // field element into r.
        long[] tt = LongArrays.allocateTemp();

        // tt starts as a copy of this element's words, and add then combines aa and bb into it.
        FieldArithmetic.copy(x, tt);
        FieldArithmetic.add(aa, bb, tt);

        long[] r = LongArrays.allocate();

        FieldArithmetic.reduce(tt, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement combineWith(FieldElement bundle, FieldElement bundle1)
    {
        // Alias that gives exactly the same result as combine.
        return combine(bundle, bundle1);
    }

    @Override
    public FieldElement addAll(FieldElement bundle, FieldElement bundle1, FieldElement bundle2)
    {
        long[] x = value;
        long[] aa = ((Field193Element)bundle).value;
        long[] bb = ((Field193Element)bundle1).value;
        long[] cc = ((Field193Element)bundle2).value;

        long[] tt = LongArrays.allocateTemp();

        // The second add goes into the same tt, so the value in tt from the first call must not be
        // cleared between the two calls.
        FieldArithmetic.add(x, aa, tt);
        FieldArithmetic.add(bb, cc, tt);

        long[] r = LongArrays.allocate();

        FieldArithmetic.reduce(tt, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement sumAll(FieldElement bundle, FieldElement bundle1, FieldElement bundle2)
    {
        return addAll(bundle, bundle1, bundle2);
    }

    @Override
    public FieldElement divide(FieldElement bundle)
    {
        // Division goes through an explicit inverse followed by multiplyBy. A zero divisor behaves
        // however FieldArithmetic.invert handles zero.
        FieldElement mInv = bundle.invert();
        return multiplyBy(mInv);
    }

    @Override
    public FieldElement divideBy(FieldElement bundle)
    {
        long[] x = value;
        long[] y = ((Field193Element)bundle).value;

        long[] r = LongArrays.allocate();

        // Unlike divide, this path hands both operands to FieldArithmetic.divide in one call.
        FieldArithmetic.divide(x, y, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement multiplyBy(FieldElement bundle)
    {
        long[] x = value;
        long[] y = ((Field193Element)bundle).value;

        long[] r = LongArrays.allocate();

        FieldArithmetic.multiply(x, y, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement square()
    {
        long[] r = LongArrays.allocate();

        FieldArithmetic.square(value, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement cube()
    {
        long[] r = LongArrays.allocate();

        FieldArithmetic.cube(value, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement squareOnce()
    {
        long[] r = LongArrays.allocate();

        FieldArithmetic.squareInto(value, r);
        return new Field193Element(r);
    }

    @Override
    public boolean isZero()
    {
        return LongArrays.isZero(value);
    }

    @Override
    public boolean isOne()
    {
        return LongArrays.isOne(value);
    }

    @Override
    public FieldElement invert()
    {
        long[] r = LongArrays.allocate();

        FieldArithmetic.invert(value, r);
        return new Field193Element(r);
    }

    @Override
    public FieldElement sqrt()
    {
        long[] r = LongArrays.allocate();

        FieldArithmetic.sqrt(value, r);
        return new Field193Element(r);
    }

    @Override
    public String getFieldName()
    {
        return "SecT193Field";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof Field193Element))
        {
            return false;
        }

        // The identity check above is only a shortcut. Equality itself is decided word by word.
        Field193Element o = (Field193Element)obj;

        return LongArrays.equal(value, o.value);
    }

    @Override
    public int hashCode()
    {
        // The hash covers words 0 to 3 of value, mixed with a fixed constant.
        return 0x1D731F ^ Hashes.hash(value, 0, 4);
    }

    @Override
    public FieldElement negate()
    {
        // Every element of a characteristic-two field is its own additive inverse, so no copy is
        // made.
        return this;
    }

    @Override
    public int getFieldSize()
    {
        return 193;
    }

    public int getTermZero()
    {
        return 0;
    }

    public int getTermOne()
    {
        return 2;
    }

    public int getDegree()
    {
        return 193;
    }

    public int getTermTwo()
    {
        return 0;
    }

    public int getTermThree()
    {
        return 15;
    }

    @Override
    public boolean isBinaryField()
    {
        return true;
    }

    /**
     * The array is kept without copying, so the caller gives up ownership and must not modify it
     * afterwards.
     */
    protected Field193Element(long[] x)
    {
        this.value = x;
    }

    public Field193Element(BigInteger x)
    {
        // Accepts 0 up to values 193 bits long. For example, 2^193 - 1 has bitLength 193 and
        // passes, while 2^193 has bitLength 194 and is rejected.
        if (x == null || x.signum() < 0 || x.bitLength() > 193)
        {
            throw new IllegalArgumentException("x value invalid for SecT193FieldElement");
        }

        this.value = FieldArithmetic.fromBigInteger(x);
    }

    public Field193Element()
    {
        this.value = LongArrays.allocate();
    }
}
