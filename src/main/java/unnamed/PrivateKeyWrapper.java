/*
 * Wraps private key material as a serializable key whose identity is its encoded PKCS#8 form. The
 * key material, attributes and algorithm name are transient. Serialization writes only the encoded
 * bytes, and deserialization parses them back and rebuilds all three through init, the same path
 * the EncodedKeyInfo constructor uses. equals and hashCode both work on the encoded bytes, so two
 * wrappers are equal when their encodings match.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PrivateKeyWrapper implements ExtendedPrivateKey {
    private static final long serialVersionUID = 1L;

    private transient KeyMaterial keyMaterial;
    private transient KeyAttributes attributes;
    private transient String algorithm;

    /**
     * Leaves attributes null, and getEncoded passes that null to KeyInfoFactory.
     */
    public PrivateKeyWrapper(KeyMaterial key) {
        this.keyMaterial = key;
        this.algorithm = AlgorithmNames.forIdentifier(key.getParameters().getIdentifier());
    }

    public PrivateKeyWrapper(EncodedKeyInfo in) throws IOException {
        this.init(in);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashOf(this.getEncoded());
    }

    @Override
    public KeyData getKeyData() {
        return new EncodedKeyData(this.keyMaterial.getData());
    }

    @Override
    public KeyParameterSpec getParameterSpec() {
        return KeyParameterSpec.fromIdentifier(this.keyMaterial.getParameters().getIdentifier());
    }

    KeyMaterial getKeyMaterial() {
        return this.keyMaterial;
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // Re-encodes on every call. An IOException yields null rather than an exception, and
        // equals and hashCode then work with that null.
        try {
            return KeyInfoFactory.createKeyInfo(this.keyMaterial, this.attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PrivateKeyWrapper)) {
            return false;
        } else {
            PrivateKeyWrapper other = (PrivateKeyWrapper)o;
            return ByteArrays.contentEquals(this.getEncoded(), other.getEncoded());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes the encoded bytes after the default fields, and readObject reads them back in the
        // same order.
        out.  writeObject(this.getEncoded());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] PrivateKeyInfo = (byte[])in.readObject();
        this.init(EncodedKeyInfo.getInstance(PrivateKeyInfo));
    }

    private void init(EncodedKeyInfo in) throws IOException {
        this.attributes = in.getAttributes();
        this.keyMaterial = (KeyMaterial)KeyMaterialFactory.createKey(in);
        this.algorithm = AlgorithmNames.forIdentifier(this.keyMaterial.getParameters().getIdentifier());
    }

}
