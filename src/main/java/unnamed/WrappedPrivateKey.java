/*
 * Private key whose key material and attributes live only in transient fields. Java serialization
 * writes the PKCS#8 bytes from getEncoded, and readObject rebuilds both fields through load, the
 * same path the EncodedKeyInfo constructor takes. Equality and hashing depend only on the raw key
 * data, so two keys with different attributes compare equal.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;

/**
 * Private key holding its key material together with the attributes read
 * from the encoded key info; serialized through its PKCS#8 encoding.
 */
public class WrappedPrivateKey
    implements PrivateKey, AlgorithmProvider
{
    private static final long serialVersionUID = 1L;

    private transient KeyMaterial keyMaterial;
    private transient AttributeSet attributes;
    
    /**
     * Attributes stay null on this path and are passed as null to the encoder in getEncoded.
     */
    public WrappedPrivateKey(KeyMaterial keyMaterial)
    {
        this.keyMaterial = keyMaterial;
    }

    public WrappedPrivateKey(EncodedKeyInfo keyInfo)
            throws IOException
    {
        this.load(keyInfo);
    }

    KeyMaterial getKeyMaterial()
    {
        return keyMaterial;
    }

    public final String getAlgorithm()
    {
        return AlgorithmNames.getName(keyMaterial.getAlgorithmInfo().getAlgorithm());
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    public byte[] getEncoded()
    {
        try
        {
            return PrivateKeyEncoder.createKeyInfo(keyMaterial, attributes).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure is reported as null rather than as an exception.
            return null;
        }
    }

    public int hashCode()
    {
        return KeyUtils.hash(keyMaterial.getKeyData());
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof WrappedPrivateKey)
        {
            WrappedPrivateKey other = (WrappedPrivateKey)o;

            return KeyUtils.areEqual(keyMaterial.getKeyData(), other.keyMaterial.getKeyData());
        }

        return false;
    }

    @Override
    public AlgorithmId getAlgorithmIdentifier()
    {
        return AlgorithmId.forAlgorithm(keyMaterial.getAlgorithmInfo()
                                            .getAlgorithm());
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        // Both fields are transient, so defaultWriteObject writes no field values; the encoding
        // follows, and readObject reads in that same order.
        out.writeObject(getEncoded());
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        this.load(EncodedKeyInfo.fromBytes(enc));
    }

    private void load(EncodedKeyInfo encKey)
        throws IOException
    {
        this.attributes = encKey.getAttributes();

        // The converter's result is cast, so a key of any other type fails here with
        // ClassCastException.
        this.keyMaterial = (KeyMaterial)KeyConverter.createKey(encKey);
    }
}
