/*
 * Wraps NH public key parameters as a key that is serialized through its encoded public key info.
 * writeObject stores the bytes from getEncoded after the default fields, and readObject parses
 * them with KeyParametersFactory to rebuild the transient parameters. Equality and hashing both
 * use the raw public data bytes, so keys built from the same data match whichever constructor made
 * them.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializablePublicKey
    implements NhPublicKey
{
    private static final long serialVersionUID = 1L;

    /**
     * Marked transient because readObject rebuilds it from the encoded bytes rather than
     * serializing the object directly.
     */
    private transient NhPublicKeyParameters keyParams;

    private void writeObject(
        ObjectOutputStream    out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(getEncoded());
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        this.loadKeyParams(PublicKeyInfo.getInstance(enc));
    }

    private void loadKeyParams(
        PublicKeyInfo str)
        throws IOException
    {
        // The cast requires the factory to return NH parameters for this key info.
        this.keyParams = (NhPublicKeyParameters)KeyParametersFactory.createKey(str);
    }

    public SerializablePublicKey(NhPublicKeyParameters keyParams)
    {
        this.keyParams = keyParams;
    }

    public SerializablePublicKey(PublicKeyInfo str) throws IOException
    {
        loadKeyParams(str);
    }

    @Override
    public String getFormat()
    {
        return "X.509";
    }

    @Override
    public byte[] getEncoded()
    {
        try
        {
            return PublicKeyInfoFactory.createPublicKeyInfo(keyParams).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure gives null instead of throwing.
            return null;
        }
    }

    @Override
    public final String getAlgorithm()
    {
        return "NH";
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (o == null || !(o instanceof SerializablePublicKey))
        {
            return false;
        }

        SerializablePublicKey other = (SerializablePublicKey)o;

        // Compares contents rather than identity, which agrees with hashCode.
        return ByteArrays.areEqual(keyParams.getPublicData(), other.keyParams.getPublicData());
    }

    @Override
    public int hashCode()
    {
        return ByteArrays.hashCode(keyParams.getPublicData());
    }

    KeyParameters getKeyParams()
    {
        return keyParams;
    }

    @Override
    public byte[] getKeyData()
    {
        return keyParams.getPublicData();
    }
}
