/*
 * Creates key material by sizing a material buffer and a salt buffer from the engine in the given
 * KeyGenerationParameters, passing both with the key data and the SecureRandom to the engine, and
 * pairing them.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureKeyGenerator implements KeyMaterialGenerator {
    private final SecureRandom random;

    public SecureKeyGenerator(SecureRandom random) {
        this.random = random;
    }

    // Uses the engine's default salt length, given in bits
    @Override
    public GeneratedKeyMaterial generateKeyMaterial(KeyParameter params) {
        return deriveKeyMaterial(params,
                ((KeyGenerationParameters) params).getParameters().getEngine().getSaltBits());
    }

    public GeneratedKeyMaterial deriveKeyMaterial(KeyParameter params, int initIndexForBlockId) {
        KeyGenerationParameters keyGenerationParams = (KeyGenerationParameters) params;

        KeyEngine config = keyGenerationParams.getParameters().getEngine();

        byte[] silkMaterial = new byte[config.getMaterialSize()];
        // Bits become bytes by integer division, so 128 gives 16 bytes and 100 gives 12, dropping
        // the extra bits.
        byte[] salt = new byte[initIndexForBlockId / 8];
        config.generate(silkMaterial, salt, keyGenerationParams.getKeyData(), random);

        return new KeyMaterialPair(salt, silkMaterial);
    }
}
