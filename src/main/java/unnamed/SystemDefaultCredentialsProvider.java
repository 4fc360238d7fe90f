/*
 * Represents an element of a prime field whose modulus is ORDER, storing the value as an int array
 * made by Int128Math and handing each arithmetic step to DefaultChatHeadManagerSavedState. Every
 * operation allocates a fresh array for its result and wraps it in a new instance, so arithmetic
 * leaves existing elements unchanged. Binary operations cast the other operand to this class, so
 * passing another FieldElement subtype throws ClassCastException. Only the BigInteger constructor
 * checks the range of its input.
 */
package unnamed;

import java.math.BigInteger;

public class SystemDefaultCredentialsProvider extends FieldElement.PrimeFieldElement
{
    /**
     * Field modulus: the BigInteger constructor rejects values at or above it, and both
     * getFieldSize and hashCode derive from it.
     */
    public static final BigInteger ORDER = new BigInteger(1,
        HexEncoding.decode("FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFF"));
    /**
     * Field value in the word layout shared by Int128Math and DefaultChatHeadManagerSavedState;
     * hashCode reads four words of it.
     */
    protected int[] values;

    @Override
    public BigInteger toBigInteger()
    {
        return Int128Math.toBigInteger(values);
    }

    @Override
    public boolean testBitZero()
    {
        return Int128Math.getBit(values, 0) == 1;
    }

    @Override
    public FieldElement add(FieldElement other)
    {
        int[] x = Int128Math.create();
        DefaultChatHeadManagerSavedState.add(values, ((SystemDefaultCredentialsProvider)other).values, x);
        return new SystemDefaultCredentialsProvider(x);
    }

    @Override
    public FieldElement square()
    {
        int[] z = Int128Math.create();
        DefaultChatHeadManagerSavedState.square(values, z);
        return new SystemDefaultCredentialsProvider(z);
    }

    @Override
    public FieldElement sqrt()
    {
        int[] x = values;
        // Zero and one are each their own square root, so they return this without running the
        // chain.
        if (Int128Math.isOne(x) || Int128Math.isZero(x))
        {
            return this;
        }

        // Exponentiation chain; the result is only returned if its square matches the input
        int[] t1, t2, t3;
        t1 = Int128Math.create();
        DefaultChatHeadManagerSavedState.square(x, t1);
        DefaultChatHeadManagerSavedState.multiply(t1, x, t1);
        t2 = Int128Math.create();
        DefaultChatHeadManagerSavedState.squareN(t1, 2, t2);
        DefaultChatHeadManagerSavedState.multiply(t2, t1, t2);
        t3 = Int128Math.create();
        DefaultChatHeadManagerSavedState.squareN(t2, 4, t3);
        DefaultChatHeadManagerSavedState.multiply(t3, t2, t3);
        DefaultChatHeadManagerSavedState.squareN(t3, 2, t2);
        DefaultChatHeadManagerSavedState.multiply(t2, t1, t2);
        DefaultChatHeadManagerSavedState.squareN(t2, 10, t1);
        DefaultChatHeadManagerSavedState.multiply(t1, t2, t1);
        DefaultChatHeadManagerSavedState.squareN(t1, 10, t3);
        DefaultChatHeadManagerSavedState.multiply(t3, t2, t3);
        // u reuses t2's array, so t2 must not be read after this point; t3 is later reused to hold
        // u squared for the check.
        int[] u = t2;
        DefaultChatHeadManagerSavedState.square(t3, u);
        DefaultChatHeadManagerSavedState.multiply(u, x, u);
        DefaultChatHeadManagerSavedState.squareN(u, 95, u);
        DefaultChatHeadManagerSavedState.square(u, t3);
        if (Int128Math.equal(x, t3))
        {
            return new SystemDefaultCredentialsProvider(u);
        }

        // A mismatch is reported as null rather than an exception, so callers must check the
        // result.
        return null;
    }

    @Override
    public FieldElement addOne()
    {
        int[] z = Int128Math.create();
        DefaultChatHeadManagerSavedState.addOne(values, z);
        return new SystemDefaultCredentialsProvider(z);
    }

    @Override
    public FieldElement multiply(FieldElement other)
    {
        int[] x = Int128Math.create();
        DefaultChatHeadManagerSavedState.multiply(values, ((SystemDefaultCredentialsProvider)other).values, x);
        return new SystemDefaultCredentialsProvider(x);
    }

    @Override
    public boolean isOne()
    {
        return Int128Math.isOne(values);
    }

    @Override
    public boolean isZero()
    {
        return Int128Math.isZero(values);
    }

    @Override
    public FieldElement invert()
    {
        int[] z = Int128Math.create();
        DefaultChatHeadManagerSavedState.invert(values, z);
        return new SystemDefaultCredentialsProvider(z);
    }

    @Override
    public int hashCode()
    {
        // Mixes ORDER's hash with a hash of words 0 to 3 of values, so elements with the same four
        // words hash alike.
        return ORDER.hashCode() ^ ArrayHashing.hash(values, 0, 4);
    }

    @Override
    public String getFieldName()
    {
        return "SecP128R1Field";
    }

    @Override
    public int getFieldSize()
    {
        return ORDER.bitLength();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof SystemDefaultCredentialsProvider))
        {
            return false;
        }

        SystemDefaultCredentialsProvider o = (SystemDefaultCredentialsProvider)obj;
        return Int128Math.equal(values, o.values);
    }

    @Override
    public FieldElement divide(FieldElement other)
    {
        int[] x = Int128Math.create();
        int[] y = ((SystemDefaultCredentialsProvider)other).values;
        // Division is multiplication by the inverse of other: x first holds that inverse and is
        // then overwritten in place by the product.
        DefaultChatHeadManagerSavedState.invert(y, x);
        DefaultChatHeadManagerSavedState.multiply(x, values, x);
        return new SystemDefaultCredentialsProvider(x);
    }

    @Override
    public FieldElement negate()
    {
        int[] z = Int128Math.create();
        DefaultChatHeadManagerSavedState.negate(values, z);
        return new SystemDefaultCredentialsProvider(z);
    }

    @Override
    public FieldElement subtract(FieldElement other)
    {
        int[] x = Int128Math.create();
        DefaultChatHeadManagerSavedState.subtract(values, ((SystemDefaultCredentialsProvider)other).values, x);
        return new SystemDefaultCredentialsProvider(x);
    }

    /**
     * Keeps the given array itself rather than a copy, so the caller must not change it
     * afterwards; no range check is done here.
     */
    protected SystemDefaultCredentialsProvider(int[] bits)
    {
        this.values = bits;
    }

    public SystemDefaultCredentialsProvider(BigInteger x)
    {
        // Accepts only 0 <= x < ORDER, so ORDER itself or -1 throws, and every element built this
        // way starts reduced.
        if (x == null || x.signum() < 0 || x.compareTo(ORDER) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP128R1FieldElement");
        }

        this.values = DefaultChatHeadManagerSavedState.fromBigInteger(x);
    }

    public SystemDefaultCredentialsProvider()
    {
        this.values = Int128Math.create();
    }
}
