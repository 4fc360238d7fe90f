/*
 * Public key that wraps a parameters object and exposes it through the PublicKey API. Equality and
 * hashing use only the encoded key bytes. The delegate is transient, so Java serialization writes
 * the encoded form after the default fields, and readObject decodes those bytes back into a
 * delegate.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

public class LPrimePublicKey implements PublicKey, ParameterizedKey {
    private static final long serialVersionUID = 1;
    /**
     * Transient, so writeObject and readObject carry it as encoded bytes instead of as an object.
     */
    private transient LPrimePublicKeyParameters delegate;

    @Override
    public int hashCode() {
        return ByteArrays.hash(this.delegate.getEncodedKey());
    }

    @Override
    public ForwardingSortedSetMultimap getParameterSpec() {
        return ForwardingSortedSetMultimap.getAuthRequestContext(this.delegate.getParameters().getName());
    }

    LPrimePublicKeyParameters getDelegate() {
        return this.delegate;
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return KeyInfoEncoder.encode(this.delegate).getEncoded();
        } catch (IOException unused) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "NTRULPRime";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LPrimePublicKey)) {
            return false;
        }
        // Two instances with the same encoded key bytes are equal, even when their delegates are
        // different objects.
        return ByteArrays.areEqual(this.delegate.getEncodedKey(), ((LPrimePublicKey) o).delegate.getEncodedKey());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must come after defaultReadObject because writeObject wrote the default fields before
        // the encoded bytes.
        restore(EncodedKeyInfo.fromBytes((byte[]) in.readObject()));
    }

    private void restore(EncodedKeyInfo keyInfo) throws IOException {
        // The cast fails with ClassCastException if the decoded parameters are of another type.
        this.delegate = (LPrimePublicKeyParameters) KeyInfoDecoder.decode(keyInfo);
    }

    public LPrimePublicKey(LPrimePublicKeyParameters delegate) {
        this.delegate = delegate;
    }

    public LPrimePublicKey(EncodedKeyInfo keyInfo) throws IOException {
        restore(keyInfo);
    }
}
