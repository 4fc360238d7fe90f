/*
 * Holds a public key, a name and an integer size for passing as an AlgorithmParameterSpec; all
 * three are fixed at construction.
 */
package unnamed;

import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

public class PublicKeyParameterSpec
    implements AlgorithmParameterSpec
{

    public PublicKey getPublicKey()
    {
        return publicKey;
    }

    public int getSize()
    {
        return size;
    }

    public String getName()
    {
        return name;
    }

    public PublicKeyParameterSpec(PublicKey publickey, String s, int i)
    {
        publicKey = publickey;
        name = s;
        size = i;
    }

    public PublicKeyParameterSpec(PublicKey publickey, String s)
    {
        // When no size is given it defaults to 256.
        this(publickey, s, 256);
    }

    private final PublicKey publicKey;
    private final String name;
    private final int size;
}
