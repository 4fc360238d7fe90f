package unnamed;

public class ByteStringValue extends ByteValueBase
{
    /**
     * @param valueBytes byte array
     * @param validate validation flag passed to the superclass
     */
    ByteStringValue(byte[] valueBytes, boolean validate)
    {
        super(valueBytes, validate);
    }
    
    /**
     * The public constructor always validates; skipping validation is package-only.
     */
    public ByteStringValue(byte[] valueBytes)
    {
        this(valueBytes, true);
    }
}
