/*
 * Implements a password-based key whose salt, password and iteration count come straight from the
 * held PBEKeySpec and whose format is always RAW. getEncoded prefers the key material of an
 * attached KeyHolder, unwrapping a KeyWrapper first. Only when no holder is present does it encode
 * the spec's password, using a PbeKeyEncoder routine chosen by the type field. The remaining
 * fields are package state read through getters, and nothing in this class assigns them.
 */
package unnamed;

import javax.crypto.interfaces.PBEKey;
import javax.crypto.spec.PBEKeySpec;

public class PasswordBasedKey implements PBEKey {
    /**
     * Must be non-null before the spec-backed getters or the password fallback in getEncoded run,
     * since each of them dereferences it.
     */
    PBEKeySpec spec;
    boolean flag;
    KeyHolder keyHolder;
    int keyLength;
    int mode;
    int type;
    String algorithm;
    int extra;
    KeyParams params;

    @Override // javax.crypto.interfaces.PBEKey
    public byte[] getSalt() {
        return spec.getSalt();
    }

    @Override // javax.crypto.interfaces.PBEKey
    public char[] getPassword() {
        return spec.getPassword();
    }

    @Override // javax.crypto.interfaces.PBEKey
    public int getIterationCount() {
        return spec.getIterationCount();
    }

    @Override // java.security.Key
    public String getFormat() {
        return "RAW";
    }

    @Override // java.security.Key
    public byte[] getEncoded() {
        KeyHolder keyHolder = this.keyHolder;
        // The cast to EncodableKey requires the held or unwrapped key to implement it, otherwise a
        // ClassCastException is thrown.
        if (keyHolder != null) {
            // A wrapped key is unwrapped before it is encoded
            return ((EncodableKey) (keyHolder instanceof KeyWrapper
                    ? ((KeyWrapper) keyHolder).getKey() : keyHolder)).getEncoded();
        }
        // Without a key, the password is encoded according to the key type
        int type = this.type;
        // Types 2 and 5 get dedicated encoders, and any other value, including 0 when the field
        // was never set, goes to encodeDefault.
        if (type == 2) {
            return PbeKeyEncoder.encodeType2(spec.getPassword());
        }
        if (type == 5) {
            return PbeKeyEncoder.encodeType5(spec.getPassword());
        }
        return PbeKeyEncoder.encodeDefault(spec.getPassword());
    }

    @Override // java.security.Key
    public String getAlgorithm() {
        // Returns null when the field was never assigned.
        return algorithm;
    }

    boolean isFlagSet() {
        return flag;
    }

    int getType() {
        return type;
    }

    public KeyHolder getKeyHolder() {
        return keyHolder;
    }

    public KeyParams getParams() {
        return params;
    }

    int getKeyLength() {
        return keyLength;
    }

    public int getExtra() {
        return extra;
    }

    int getMode() {
        return mode;
    }
}
