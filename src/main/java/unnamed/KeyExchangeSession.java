/*
 * Produces key pairs for a key-agreement scheme. init stores the generation parameters and their
 * random source, and each getKeyPair call then asks the parameter set's engine to fill fresh key
 * buffers. init must run first, because otherwise the parameters are still null.
 */
package unnamed;

import java.security.SecureRandom;

public class KeyExchangeSession implements KeyPairSource {
    private int keySize;
    private SecureRandom random;
    private AgreementKeyGenParams params;

    @Override // unnamed.KeyPairSource
    public void init(KeyGenParams keyGenParams) {
        storeParams(keyGenParams);
    }

    @Override // unnamed.KeyPairSource
    public KeyPairParams getKeyPair() {
        return generateKeyPair();
    }

    private void storeParams(KeyGenParams keyGenParams) {
        // Parameters of any other KeyGenParams type fail here with ClassCastException.
        this.params = (AgreementKeyGenParams) keyGenParams;
        this.random = keyGenParams.getRandom();
        this.keySize = this.params.getParameters().getKeySize();
    }

    private KeyPairParams generateKeyPair() {
        AgreementEngine engine = this.params.getParameters().getEngine();
        // The engine sizes both buffers before it fills them.
        byte[] privateBytes = new byte[engine.getPrivateKeySize()];
        byte[] publicBytes = new byte[engine.getPublicKeySize()];
        engine.generateKeyPair(publicBytes, privateBytes, this.random);
        // Both key objects share the same parameter set.
        return new KeyPairParams(new PublicKeyParams(this.params.getParameters(), publicBytes), new PrivateKeyParams(this.params.getParameters(), privateBytes));
    }
}
