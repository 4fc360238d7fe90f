/*
 * Generates key pairs through KeyGenCore, which fills a 1824-byte public buffer and a 1024-entry
 * secret buffer of shorts. It uses the random source stored by init, so init must run before
 * generateKeyPair.
 */
package unnamed;

import java.security.SecureRandom;

public class PolyKeyPairGenerator implements PairGenerator {
    private SecureRandom random;

    @Override
    public void init(GenerationParameters params) {
        this.random = params.getRandom();
    }

    @Override
    public GeneratedKeyPair generateKeyPair() {
        byte[] publicData = new byte[1824];
        short[] secretData = new short[1024];
        KeyGenCore.generateKeys(this.random, publicData, secretData);
        return new GeneratedKeyPair(new PublicKeyData(publicData), new PrivateKeyData(secretData));
    }
}
