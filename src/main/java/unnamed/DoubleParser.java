/*
 * Exposes static methods that parse decimal text from a CharSequence or a char[] into a double.
 * Each input type has one shared parser instance, created once when the class loads. The
 * parseDouble methods treat a bits result of -1 as failure and throw NumberFormatException, while
 * the parseDoubleBits variants return the raw result without checking it.
 */
package unnamed;

public class DoubleParser
{
    private static final setPageOnMain charArrayParser = new setPageOnMain();
    private static final d2 charSequenceParser = new d2();

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private DoubleParser()
    {
    }

    public static double parseDouble(CharSequence input) throws NumberFormatException
    {
        // A null input throws NullPointerException from input.length() before any parsing starts.
        return parseDouble(input, 0, input.length());
    }

    public static double parseDouble(CharSequence chars, int offset, int length) throws NumberFormatException
    {
        long bits = charSequenceParser.isCompatVectorFromResourcesEnabled(chars, offset, length);
        // -1 has all 64 bits set, which is a NaN pattern, so this sentinel can never be returned
        // as a parsed value.
        if (bits == -1)
        {
            throw new NumberFormatException("Illegal input");
        }
        else
        {
            return Double.longBitsToDouble(bits);
        }
    }

    public static double parseDouble(char[] input) throws NumberFormatException
    {
        // Parses the whole array, from index 0 to its length.
        return parseDouble(input, 0, input.length);
    }

    public static double parseDouble(char[] input, int offset, int length) throws NumberFormatException
    {
        long bits = charArrayParser.setCustomHttpHeaders(input, offset, length);
        if (bits == -1)
        {
            throw new NumberFormatException("Illegal input");
        }
        else
        {
            return Double.longBitsToDouble(bits);
        }
    }

    /**
     * Callers must check for the -1 failure value themselves, because nothing is thrown here.
     */
    public static long parseDoubleBits(CharSequence input, int offset, int length)
    {
        return charSequenceParser.isCompatVectorFromResourcesEnabled(input, offset, length);
    }

    public static long parseDoubleBits(char[] input, int offset, int length)
    {
        return charArrayParser.setCustomHttpHeaders(input, offset, length);
    }
}
