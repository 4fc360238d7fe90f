/*
 * Produces a KEM shared secret and its ciphertext for a recipient public key, using the
 * SecureRandom passed in. All buffer sizes come from the key's parameters.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomSecretEncapsulator implements SecretEncapsulator {
    private final SecureRandom random;

    @Override
    public SecretAndEncapsulation encapsulate(CipherKey recipientKey) {
        // Any key that is not a KemPublicKey throws ClassCastException here.
        KemPublicKey publicKey = (KemPublicKey) recipientKey;
        KemEngine engine = publicKey.getParameters().getEngine();
        byte[] sessionKey = new byte[publicKey.getParameters().getBlockSize()];
        byte[] cipherText1 = new byte[publicKey.getParameters().getPrefixSize()];
        byte[] cipherText2 = new byte[publicKey.getParameters().getBlockSize()];
        engine.encapsulateInto(cipherText1, cipherText2, sessionKey, publicKey.keyData, this.random);
        // The ciphertext is the prefix-sized part followed by the block-sized part.
        byte[] cipherText = ByteArrays.concatenate(cipherText1, cipherText2);
        // the session key size is given in bits
        return new SecretAndEncapsulationResult(ByteArrays.copyOfRange(sessionKey, 0, publicKey.getParameters().getSessionKeySize() / 8), cipherText);
    }

    public RandomSecretEncapsulator(SecureRandom random) {
        this.random = random;
    }
}
