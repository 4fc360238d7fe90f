/*
 * Wraps KeyParameters as a java.security.PublicKey whose encoding, algorithm name and parameter
 * spec are all derived from the wrapped object. Equality and hashing use its raw key data. Java
 * serialization stores the key as its encoded bytes rather than as a field and rebuilds it through
 * KeyParametersFactory when read.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

public class SerializableKey implements PublicKey, ParameterizedKey {
    private static final long serialVersionUID = 1;
    /**
     * Transient because writeObject and readObject carry it as encoded bytes instead.
     */
    private transient KeyParameters key;

    public int hashCode() {
        return KeyDataUtils.hashOf(this.key.getKeyData());
    }

    public KeyParameterSpec getParameterSpec() {
        return KeyParameterSpec.fromIdentifier(this.key.getParameters().getIdentifier());
    }

    KeyParameters getKey() {
        return this.key;
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] getEncoded() {
        try {
            return KeyInfoEncoder.createKeyInfo(this.key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public final String getAlgorithm() {
        return AlgorithmNames.nameOf(this.key.getParameters().getIdentifier());
    }

    /**
     * Only other SerializableKey instances can be equal, and only key data is compared, so keys
     * with equal data but different parameters compare equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SerializableKey) {
            return KeyDataUtils.areEqual(this.key.getKeyData(), ((SerializableKey) o).key.getKeyData());
        }
        return false;
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    /**
     * Must read in the order writeObject writes: default fields first, then the byte array.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        readKey(EncodedKeyInfo.fromBytes((byte[]) objectInputStream.readObject()));
    }

    private void readKey(EncodedKeyInfo sequence) throws IOException {
        this.key = (KeyParameters) KeyParametersFactory.createKey(sequence);
    }

    public SerializableKey(KeyParameters cacheKey) {
        this.key = cacheKey;
    }

    public SerializableKey(EncodedKeyInfo sequence) throws IOException {
        readKey(sequence);
    }
}
