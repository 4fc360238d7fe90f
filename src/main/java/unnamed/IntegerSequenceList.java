/*
 * Wraps an encoded sequence whose elements are themselves sequences of integers, and converts
 * between that nested shape and Java arrays. The public constructors build the nesting: each
 * BigInteger becomes an EncodedInteger, each EncodedInteger goes into its own one-element
 * BasicSequence, and those go into one outer BasicSequence. So {5, 7} becomes a sequence of two
 * sequences, holding 5 and 7. getIntegers reads back the first integer of each inner sequence, and
 * getPropertyArrays reads all of them.
 */
package unnamed;

import java.math.BigInteger;

public class IntegerSequenceList
    extends EncodableObject
{
    private final EncodedSequence delegate;

    @Override
    public EncodedPrimitive toPrimitive()
    {
        return delegate;
    }


    public EncodedInteger[][] getPropertyArrays()
    {
        EncodedInteger[][]    props = new EncodedInteger[delegate.size()][];

        for (int i = 0; i != props.length; i++)
        {
            // Casts directly, so every element must already be an EncodedSequence, whereas
            // getIntegers goes through EncodedSequence.getInstance instead.
            props[i] = toPropertyArray((EncodedSequence)delegate.elementAt(i));
        }

        return props;
    }

    public BigInteger[] getIntegers()
    {
        BigInteger[]    value = new BigInteger[delegate.size()];

        for (int i = 0; i != value.length; i++)
        {
            EncodedSequence ints = EncodedSequence.getInstance(delegate.elementAt(i));

            // Only element 0 is read, and any further integers in an inner sequence are ignored
            // here.
            value[i] = EncodedInteger.getInstance(ints.elementAt(0)).getValue();
        }

        return value;
    }

    private static EncodedInteger[] toPropertyArray(EncodedSequence seq)
    {
        EncodedInteger[]    props = new EncodedInteger[seq.size()];

        for (int i = 0; i != props.length; i++)
        {
            props[i] = EncodedInteger.getInstance(seq.elementAt(i));
        }

        return props;
    }

    private static BasicSequence[] toFlatbuffersArray(EncodedInteger[] props)
    {
        BasicSequence[]   sequences = new BasicSequence[props.length];

        for (int i = 0; i != sequences.length; i++)
        {
            sequences[i] = new BasicSequence(props[i]);
        }

        return sequences;
    }

    private static EncodedInteger[] toProperties(BigInteger[] integers)
    {
        EncodedInteger[]   properties = new EncodedInteger[integers.length];

        for (int i = 0; i != integers.length; i++)
        {
            properties[i] = new EncodedInteger(integers[i]);
        }

        return properties;
    }

    /**
     * Return an IntegerSequenceList from the given object, or null if it is null.
     *
     * @param obj the object we want converted.
     */
    public static IntegerSequenceList getInstance(
        Object  obj)
    {
        if (obj instanceof IntegerSequenceList)
        {
            return (IntegerSequenceList)obj;
        }

        if (obj != null)
        {
            // Anything other than this type or null is first converted by
            // EncodedSequence.getInstance and then wrapped without further checks.
            return new IntegerSequenceList(EncodedSequence.getInstance(obj));
        }

        return null;
    }

    public IntegerSequenceList(
        EncodedInteger[] prop)
    {
        this(new BasicSequence(toFlatbuffersArray(prop)));
    }

    public IntegerSequenceList(
        BigInteger[]     values)
    {
        this(toProperties(values));
    }

    private IntegerSequenceList(
        EncodedSequence seq)
    {
        this.delegate = seq;
    }

    public IntegerSequenceList(
        EncodedInteger prop)
    {
        // The two nested BasicSequence calls give the same shape as the array constructor does
        // with a one-element array.
        this(new BasicSequence(new BasicSequence(prop)));
    }

    public IntegerSequenceList(
        BigInteger   value)
    {
        this(new EncodedInteger(value));
    }

}
