/*
 * Private key in PKCS#8 format, built either from key parameters or by decoding an EncodedKeyInfo.
 * All fields are transient, and the encoding is made lazily by PrivateKeyEncoder and then cached.
 * Equality, hash code and serialization all work from that encoding, so two instances with
 * identical encodings are equal. Deserialization reads the encoding back, parses it and runs init
 * again to restore the key, attributes and algorithm name.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PrivateKeyImpl implements ParameterizedPrivateKey {
    private static final long serialVersionUID = 1;
    /**
     * Null when built from parameters alone, and passed to the encoder as null in that case.
     */
    private transient KeyAttributes params;
    private transient PrivateKeyParameters key;
    private transient String algorithm;
    /**
     * Null until the first getEncoded call; after deserialization it is rebuilt the same way.
     */
    private transient byte[] encoded;

    // The encoding is built once and cached; callers always receive a copy.
    @Override
    public byte[] getEncoded() {
        if (this.encoded == null) {
            this.encoded = PrivateKeyEncoder.encode(this.key, this.params);
        }
        return ByteArrays.copy(this.encoded);
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrivateKeyImpl) {
            PrivateKeyImpl other = (PrivateKeyImpl) obj;
            // Each side builds its encoding on first use here, so comparison cost includes
            // encoding.
            return ByteArrays.equal(getEncoded(), other.getEncoded());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(getEncoded());
    }

    PrivateKeyParameters getKey() {
        return this.key;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // All fields are transient, so the encoding written after the default data is the only key
        // state stored.
        out.writeObject(getEncoded());
    }

    // Only the encoding is serialized; the key is rebuilt from it on read.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must read the same single object that writeObject wrote, in the same order.
        initFrom(EncodedKeyInfo.parse((byte[]) in.readObject()));
    }

    private void init(PrivateKeyParameters key, KeyAttributes transportParams) {
        this.params = transportParams;
        this.key = key;
        // The algorithm name comes from the parameter set's name, normalized, not from a fixed
        // string.
        this.algorithm = AlgorithmNames.normalize(key.getParameters().getName());
    }

    private void initFrom(EncodedKeyInfo decoder) throws IOException {
        init((PrivateKeyParameters) KeyDecoder.decode(decoder), decoder.getAttributes());
    }

    public PrivateKeyImpl(PrivateKeyParameters dhPrivateKey) {
        init(dhPrivateKey, null);
    }

    public PrivateKeyImpl(EncodedKeyInfo decoder) throws IOException {
        initFrom(decoder);
    }

    @Override
    public ParameterizedPublicKey getPublicKey() {
        // Pairs the public value stored in the private key parameters with the same parameter set.
        return new PublicKeyImpl(new PublicKeyParameters(this.key.getParameters(), this.key.getPublicKey()));
    }

    @Override
    public ParameterSpec getParameterSpec() {
        return ParameterSpec.fromName(this.key.getParameters().getName());
    }
}
