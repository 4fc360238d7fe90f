/*
 * Converts parsed number parts taken from a CharSequence into the raw bit pattern of a float,
 * widened to long, for the bo base class, and supplies float NaN and infinity patterns for the
 * special cases. Both conversions build the float with a bs helper and fall back to
 * Float.parseFloat on the text when that helper returns NaN.
 */
package unnamed;

class FloatBitsParser
        extends bo
{
    public FloatBitsParser()
    {
    }

    @Override
    long getJSHierarchy()
    {
        return Float.floatToRawIntBits(Float.NaN);
    }

    @Override
    long isCompatVectorFromResourcesEnabled()
    {
        return Float.floatToRawIntBits(Float.NEGATIVE_INFINITY);
    }

    @Override
    long getPercentDownloaded()
    {
        return Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
    }

    @Override
    long getPercentDownloaded(CharSequence input, int offset, int length, boolean negative, long fractionSignificand, int fractionNumDigits, boolean hasExponent, int exponent)
    {
        final float value = bs.setCustomHttpHeaders(negative, fractionSignificand, fractionNumDigits, hasExponent, exponent);
        // subSequence takes an end index, so length is treated as an end position; for example,
        // offset 3 and length 8 read characters 3 through 7.
        return Float.floatToRawIntBits(Float.isNaN(value) ? Float.parseFloat(input.subSequence(offset, length).toString()) : value);
    }

    @Override
    long setCustomHttpHeaders(CharSequence input, int offset, int length, boolean negative, long fractionSignificand, int fractionNumDigits, boolean hasExponent, int exponent)
    {
        final float value = bs.getAuthRequestContext(negative, fractionSignificand, fractionNumDigits, hasExponent, exponent);
        // Same fallback as above, but the float comes from bs.getAuthRequestContext instead of
        // bs.setCustomHttpHeaders.
        return Float.floatToRawIntBits(Float.isNaN(value) ? Float.parseFloat(input.subSequence(offset, length).toString()) : value);
    }
}
