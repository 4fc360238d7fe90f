/*
 * Wraps a single int as an ASN integer object. It can be built from an int, a BigInteger or an
 * existing ASN integer, and toPrimitive writes it back as an AsnInteger.
 */
package unnamed;

import java.math.BigInteger;

public class ThumbFetcher
    extends AsnObject
{
    private final int value;

    public ThumbFetcher(int value)
    {
        this.value = value;
    }

    public ThumbFetcher(BigInteger value)
    {
        this.value = BigIntegerUtils.intValueExact(value);
    }

    private ThumbFetcher(AsnInteger number)
    {
        this(number.getValue());
    }

    /**
     * An existing instance is returned as it is, and null gives null. Any other value is first
     * converted by AsnInteger.getInstance and then wrapped.
     */
    public static ThumbFetcher getInstance(Object o)
    {
        if (o instanceof ThumbFetcher)
        {
            return (ThumbFetcher)o;
        }

        if (o != null)
        {
            return new ThumbFetcher(AsnInteger.getInstance(o));
        }

        return null;
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public ErrorConstants toPrimitive()
    {
        return new AsnInteger(value);
    }
}
