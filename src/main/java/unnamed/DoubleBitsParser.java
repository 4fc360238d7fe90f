/*
 * Converts parsed number parts into the raw bit pattern of a float, widened to long, for the bl
 * base class, and supplies float NaN and infinity patterns for the special cases. Both conversions
 * build the float with a bs helper and, when that helper returns NaN, parse the original text
 * again with Float.parseFloat.
 */
package unnamed;

class DoubleBitsParser
        extends bl
{
    public DoubleBitsParser()
    {
    }

    @Override
    long getPercentDownloaded()
    {
        return Float.floatToRawIntBits(Float.NaN);
    }

    @Override
    long setCustomHttpHeaders()
    {
        // The int bits widen to long by sign extension, so negative infinity, whose int pattern is
        // 0xff800000, becomes a negative long.
        return Float.floatToRawIntBits(Float.NEGATIVE_INFINITY);
    }

    @Override
    long isCompatVectorFromResourcesEnabled()
    {
        return Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
    }

    @Override
    long isCompatVectorFromResourcesEnabled(char[] input, int offset, int length, boolean negative, long fractionSignificand, int fractionNumDigits, boolean hasExponent, int exponent)
    {
        final float value = bs.setCustomHttpHeaders(negative, fractionSignificand, fractionNumDigits, hasExponent, exponent);

        if (Float.isNaN(value))
        {
            // The character count is length minus offset, so length acts as an end index here; for
            // example, offset 2 and length 7 read five characters.
            return Float.floatToRawIntBits(Float.parseFloat(new String(input, offset, length - offset)));
        }
        else
        {
            return Float.floatToRawIntBits(value);
        }
    }

    @Override
    long getPercentDownloaded(char[] chars, int offset, int length, boolean negative, long fractionSignificand, int fractionNumDigits, boolean hasExponent, int exponent)
    {
        float value = bs.getAuthRequestContext(negative, fractionSignificand, fractionNumDigits, hasExponent, exponent);
        // The fallback uses the same end-index reading of length, and Float.parseFloat throws
        // NumberFormatException on text it cannot parse.
        return Float.floatToRawIntBits(Float.isNaN(value) ? Float.parseFloat(new String(chars, offset, length - offset)) : value);
    }
}
