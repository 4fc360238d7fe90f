/*
 * Passes a byte stream with its check flag, or text, straight to EncodedBase's constructors.
 */
package unnamed;

public class EncodedValue
        extends EncodedBase
{
    EncodedValue(byte[] stream, boolean hasCheckCharacter)
    {
        super(stream, hasCheckCharacter);
    }

    public EncodedValue(String text)
    {
        super(text);
    }
}
