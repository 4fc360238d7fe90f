/*
 * A KeySpec that holds key data, an algorithm name, a count and a seed. The constructor and both
 * byte getters pass arrays through ByteUtils.copy. Because of the field type, the varargs seed
 * arrays are reduced to a single byte array.
 */
package unnamed;

import java.security.spec.KeySpec;

public class KeyDerivationSpec implements KeySpec {
    public static final String MASTER_SECRET_LABEL = "master secret";
    public static final String KEY_EXPANSION_LABEL = "key expansion";
    private final byte[] keyData;
    private final String algorithm;
    private final int count;
    private final byte[] seed;


    public byte[] getSeed() {
        return ByteUtils.copy(seed);
    }

    public byte[] getKeyData() {
        return ByteUtils.copy(keyData);
    }

    public int getCount() {
        return count;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * count is stored without any check, so zero or negative values are accepted.
     */
    public KeyDerivationSpec(byte[] keyData, String algorithm, int count, byte[]... seed) {
        this.keyData = ByteUtils.copy(keyData);
        this.algorithm = algorithm;
        this.count = count;
        this.seed = ByteUtils.copy(seed);
    }
}
