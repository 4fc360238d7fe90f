/*
 * Presents a set of key parameters as a java.security.PublicKey whose standard encoding is the key
 * info built by KeyInfoFactory. Equality and hash code both depend only on the raw key data, so
 * two wrappers over the same bytes match even if built by different constructors. The parameters
 * field is transient: serialization writes the encoded bytes after the default fields, and
 * readObject rebuilds the parameters from them through KeyInfo and PublicKeyDecoder.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

public class PublicKeyWrapper implements PublicKey,
                                         ParameterizedKey {
    private transient PublicKeyParameters key;
    private static final long serialVersionUID = 1;

    @Override
    public int hashCode()
    {
        return ArrayUtils.hashCode(this.key.getKeyData());
    }

    @Override
    public KeyParameterSpec getParameterSpec()
    {
        return KeyParameterSpec.fromName(this.key.getParameters().getName());
    }

    PublicKeyParameters getKey()
    {
        return this.key;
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
            // If building the key info throws IOException, the exception is dropped and null is
            // returned.
            return KeyInfoFactory.createKeyInfo(this.key).getEncoded();
        }
        catch (IOException ioe)
        {
        }
        return null;
    }

    @Override
    public final String getAlgorithm()
    {
        return "NTRULPRime";
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        else if (other instanceof PublicKeyWrapper)
        {
            PublicKeyWrapper otherKey = (PublicKeyWrapper)other;
            return ArrayUtils.areEqual(this.key.getKeyData(), otherKey.key.getKeyData());
        }

        return false;
    }

    private void writeObject(ObjectOutputStream outputStream)
        throws IOException
    {
        outputStream.defaultWriteObject();
        // Must match the read order in readObject: default fields first, then the encoded byte
        // array.
        outputStream.writeObject(this.getEncoded());
    }

    private void readObject(ObjectInputStream inputStream)
        throws IOException, ClassNotFoundException
    {
        inputStream.defaultReadObject();
        this.setEncodedKey(KeyInfo.getInstance((byte[])inputStream.readObject()));
    }

    private void setEncodedKey(KeyInfo encKey)
        throws IOException
    {
        // The cast throws ClassCastException if the decoder returns parameters of another type.
        this.key = (PublicKeyParameters)PublicKeyDecoder.createKey(encKey);
    }

    public PublicKeyWrapper(PublicKeyParameters key)
    {
        this.key = key;
    }

    public PublicKeyWrapper(KeyInfo publickeybytes)
        throws IOException
    {
        this.setEncodedKey(publickeybytes);
    }
}
