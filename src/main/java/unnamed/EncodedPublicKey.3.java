/*
 * Keeps the raw public key bytes taken from a key info structure, and compares and hashes keys
 * only by those bytes. On request it rebuilds an X.509-format encoding tagged with the NH
 * algorithm identifier.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

public class EncodedPublicKey implements Key, PublicKey {

    final private KeyParameters keyData;

    public EncodedPublicKey(PublicKeyInfo encoder) {
        keyData = new KeyParameters(encoder.getPublicKeyData().getBytes());
    }

    public boolean equals(Object o) {
        if ((o == null) ||
                (!(o instanceof EncodedPublicKey)))
            return false;
        EncodedPublicKey other = (EncodedPublicKey)o;
        return ArrayUtils.arraysEqual(keyData.getKeyData(),other.keyData.getKeyData());
    }

    public int hashCode() {
        return ArrayUtils.arrayHashCode(keyData.getKeyData());
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] getEncoded() {
        byte[] result = null;
        try {
            AlgorithmId enc = new AlgorithmId(KeyAlgorithms.NH);
            result = new PublicKeyInfo(enc,keyData.getKeyData()).getEncoded();
        }
        catch (IOException e) {
            // An encoding failure returns null instead of throwing, so callers of getEncoded must
            // check for null.
            result = null;
        }
        return result;
    }

    public final String getAlgorithm() {
        return "NH";
    }

}
