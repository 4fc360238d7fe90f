/*
 * Pairs a KeyIdentifier with any encodable element and encodes them as a two-element
 * definite-length sequence, first then second. Instances are built directly, from a string key, or
 * parsed from a sequence through getInstance, which returns existing instances unchanged and null
 * for null.
 */
package unnamed;

public class PairHolder
    extends EncodableStructure
{
    private KeyIdentifier                   first;
    private EncodableElement second;

    @Override
    public PrimitiveValue toPrimitive()
    {
        // Capacity 2 with the same order the parsing constructor reads, so an encoded pair parses
        // back into the same fields.
        ElementVector v = new ElementVector(2);

        v.add(first);
        v.add(second);

        return new DefiniteLengthSequence(v);
    }

    public EncodableElement getSecond()
    {
        return second;
    }

    public KeyIdentifier getFirst()
    {
        return first;
    }

    public static PairHolder getInstance(Object o)
    {
        if (o instanceof PairHolder)
        {
            return (PairHolder)o;
        }
        else if (o != null)
        {
            return new PairHolder(SequenceValue.getInstance(o));
        }

        return null;
    }

    private PairHolder(SequenceValue seq)
    {
        // Element 0 must already be a KeyIdentifier or the cast throws ClassCastException;
        // elements after index 1 are not read.
        this.first = (KeyIdentifier)seq.getElementAt(0);
        this.second = seq.getElementAt(1);
    }

    public PairHolder(KeyIdentifier first, EncodableElement second)
    {
        this.first = first;
        this.second = second;
    }

    public PairHolder(String key, EncodableElement val)
    {
        this(new KeyIdentifier(key), val);
    }
}
