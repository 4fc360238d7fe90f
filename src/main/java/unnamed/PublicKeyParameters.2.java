/*
 * Represents a public key as two byte arrays of equal length. The public constructor splits one
 * encoding into them, and getEncoded joins them again in the same order.
 */
package unnamed;

public class PublicKeyParameters extends KeyParameters
{
    private final PublicKeyValues publicKey;

    public byte[] getFirst()
    {
        return ArrayUtil.clone(publicKey.first);
    }

    public byte[] getSecond()
    {
        return ArrayUtil.clone(publicKey.second);
    }

    public byte[] getEncoded()
    {
        return ArrayUtil.concatenate(publicKey.first, publicKey.second);
    }

    public PublicKeyParameters(ParameterSet publicKeyParameters, byte[] encoding)
    {
        super(false, publicKeyParameters);

        int size = publicKeyParameters.getSize();
        // Precondition: with size 32 the encoding must be 64 bytes, bytes 0..31 becoming first and
        // 32..63 second. A null encoding throws here.
        if (encoding.length != (2 * size))
        {
            throw new IllegalArgumentException("public key encoding does not match parameters");
        }

        this.publicKey = new PublicKeyValues(ArrayUtil.copyOfRange(encoding, 0, size), ArrayUtil.copyOfRange(encoding, size, 2 * size));
    }

    /**
     * Stores the given values directly, without the length check.
     */
    PublicKeyParameters(ParameterSet params, PublicKeyValues publicKey)
    {
        super(false, params);

        this.publicKey = publicKey;
    }
}
