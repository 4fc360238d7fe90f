/*
 * Generates random symmetric key bytes. init must run first to set the random source and key
 * length that generateKey uses.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomKeyGenerator {
    protected SecureRandom random;
    protected int byteLength;

    public void init(KeyGenParams params) {
        this.random = params.getRandom();
        // Rounds bits up to whole bytes: 129 bits gives 17 bytes.
        this.byteLength = (params.getStrength() + 7) / 8;
        CryptoConstraints.check(new CryptoServiceProperties("SymKeyGen", params.getStrength()));
    }

    public byte[] generateKey() {
        byte[] key = new byte[this.byteLength];
        this.random.nextBytes(key);
        return key;
    }
}
