package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

/**
 * A public key of the "Picnic" algorithm, backed by its key parameters.
 */
public class SplitCompatApplication implements PublicKey, AlgorithmKey {
    private static final long serialVersionUID = 1L;

    /**
     * Transient because the key is serialized as its encoded bytes in writeObject and rebuilt in
     * readObject.
     */
    private transient PublicKeyParameters key;

    public SplitCompatApplication(PublicKeyParameters key) {
        this.key = key;
    }

    /**
     * Throws IOException when the key info cannot be turned into key parameters.
     */
    public SplitCompatApplication(PublicKeyInfo keyParams) throws IOException {
        setKey(keyParams);
    }

    /**
     * Return the encoded key.
     *
     * @return the byte encoding of the key, or null if it cannot be encoded.
     */
    @Override
    public byte[] getEncoded() {
        try {
            // Returns null instead of throwing, so callers must handle a null encoding.
            return PublicKeyInfoFactory.create(key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Return the algorithm name of this key.
     *
     * @return the algorithm name of the key.
     */
    @Override
    public final String getAlgorithm() {
        return "Picnic";
    }

    /**
     * Return the parameter spec of this key.
     *
     * @return the parameter spec for the public key.
     */
    @Override
    public KeyParameterSpec getParameterSpec() {
        return KeyParameterSpec.from(key.getParameters().getName());
    }

    /**
     * Return the format for this key.
     *
     * @return "X.509".
     */
    @Override
    public String getFormat() {
        return "X.509";
    }

    /**
     * Return the key parameters backing this public key.
     *
     * @return the key parameters of this public key.
     */
    PublicKeyParameters getKey() {
        return key;
    }

    /**
     * Compare this public key for equality with another.
     *
     * @param o the other object to check against.
     * @return true if equal, false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof SplitCompatApplication) {
            SplitCompatApplication otherPk = (SplitCompatApplication) o;

            // Equality is decided by the encoded key parameters, not by identity. hashCode uses
            // the same bytes, so the two stay consistent.
            return ByteArrays.areEqual(key.getEncoded(), otherPk.key.getEncoded());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(key.getEncoded());
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        // Written after the default fields; readObject must read in the same order.
        out.writeObject(getEncoded());
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        // Re-parses the encoded bytes to restore the transient key.
        setKey(PublicKeyInfo.fromEncoded((byte[]) in.readObject()));
    }

    private void setKey(PublicKeyInfo keyInfo)
            throws IOException {
        this.key = (PublicKeyParameters) PublicKeyParametersFactory.createKey(keyInfo);
    }
}
