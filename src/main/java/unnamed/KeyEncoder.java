/*
 * Turns key objects into DER-encoded bytes by wrapping them in a public or private key info
 * structure and calling getEncoded with "DER". Each method returns null instead of throwing when
 * building or encoding fails, except for the argument checks that reject a key of the wrong kind.
 */
package unnamed;

public class KeyEncoder
{    
    public static byte[] encodePrivateKey(AsymmetricKey info)
    {
        // Only a key whose isPrivate is false passes; it is wrapped as public key info before
        // encoding.
        if (info.isPrivate())
        {
            throw new IllegalArgumentException("private key found");
        }
        try
        {
            return toDer(PublicKeyInfoFactory.createPublicKeyInfo(info));
        }
        catch (Exception e)
        {
            return null;
        }

    }

    public static byte[] toDer(PublicKeyInfo info)
    {
        try
        {
            return info.getEncoded("DER");
        }
        catch (Exception e)
        {
        }

        return null;
    }

    public static byte[] toDerFromBytes(AlgorithmId algId, byte[] privateValue)
    {
        try
        {
            return toDer(new PublicKeyInfo(algId, privateValue));
        }
        catch (Exception e)
        {
        }

        return null;
    }

    public static byte[] toDerFromSet(AlgorithmId algId, Encodable privateKey)
    {
        try
        {
            return toDer(new PublicKeyInfo(algId, privateKey));
        }
        catch (Exception e)
        {
        }

        return null;
    }

    public static byte[] encodePublicKey(AsymmetricKey info, KeyAttributes publicKey)
    {
        // Only a key whose isPrivate is true passes; it is wrapped together with publicKey as
        // private key info.
        if (!info.isPrivate())
        {
            throw new IllegalArgumentException("public key found");
        }
        try
        {
            return toDer(PrivateKeyInfoFactory.createPrivateKeyInfo(info, publicKey));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static byte[] toDer(AlgorithmId algId, Encodable publicKey)
    {
        try
        {
            // The Encodable is converted to its primitive form before it is placed in the private
            // key info.
            return toDer(new PrivateKeyInfo(algId, publicKey.toPrimitive()));
        }
        catch (Exception e)
        {
        }

        return null;
    }

    public static byte[] toDer(PrivateKeyInfo info)
    {
        try
        {
            return info.getEncoded("DER");
        }
        catch (Exception e)
        {
        }

        return null;
    }
}
