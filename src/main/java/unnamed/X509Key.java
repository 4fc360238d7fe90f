/*
 * Wraps a parsed public key holder as an X.509-format key whose identity is its encoded bytes.
 * setKeyHolder is the single place that stores the holder and derives the algorithm name from its
 * algorithm id. The encoding is built lazily on the first getEncoded call and drives hashCode,
 * equals and serialization, where only those bytes are written and later parsed back.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class X509Key implements EncodableKey {

    private static final long serialVersionUID = 1L;

    private transient String algorithm;

    private transient KeyHolder keyHolder;
    /**
     * Null until getEncoded first runs, then reused; callers receive ByteArrays.copy of it rather
     * than the cached array.
     */
    private transient byte[] encoded;

    @Override
    public int hashCode() {
        return (ByteArrays.hashCode(this.getEncoded()));
    }

    @Override
    public KeyParameters getParameters() {
        return (KeyParameters.create(this.keyHolder.getPublicKeyInfo().getAlgorithmId()));
    }

    KeyHolder getKeyHolder() {
        return (this.keyHolder);
    }

    @Override
    public String getFormat() {
        return ("X.509");
    }

    @Override
    public byte[] getEncoded() {

        if (this.encoded == null) {
            this.encoded = KeyEncoder.encode(this.keyHolder);
        }

        return (ByteArrays.copy(this.encoded));
    }

    @Override
    public final String getAlgorithm() {
        return (this.algorithm);
    }

    @Override
    public boolean equals(final Object obj) {

        if (obj == this) {
            return (true);
        }

        if (obj instanceof X509Key) {

            final X509Key otherX509Key = (X509Key)obj;

            // Any two X509Key objects with equal encodings are equal, which matches hashCode
            // because it hashes the same bytes.
            return (ByteArrays.areEqual(getEncoded(), otherX509Key.getEncoded()));
        }

        return (false);
    }

    private void writeObject(final ObjectOutputStream outputStream) throws IOException {

        outputStream.defaultWriteObject();
        outputStream.writeObject(getEncoded());
    }

    private void readObject(final ObjectInputStream inputStream) throws IOException, ClassNotFoundException {

        // Every instance field is transient, so the key is rebuilt only from the byte array that
        // writeObject wrote after the default fields, read here in that same order.
        inputStream.defaultReadObject();

        final byte[] key = (byte[])inputStream.readObject();
        this.load(EncodedKeyData.of(key));
    }

    private void setKeyHolder(KeyHolder keyHolder) {

        this.keyHolder = keyHolder;

        this.algorithm = (AlgorithmNames.toAlgorithmName(this.keyHolder.getPublicKeyInfo().getAlgorithmId()));
    }

    private void load(EncodedKeyData keyData) throws IOException {
        this.setKeyHolder(((KeyHolder) KeyParser.parse(keyData)));
    }

    public X509Key(final KeyHolder keyHolder) {
        this.setKeyHolder(keyHolder);
    }

    public X509Key(final EncodedKeyData keyData) throws IOException {
        this.load(keyData);
    }
}
