/*
 * Generates X448 key pairs: initialize stores the SecureRandom from the parameters and runs the
 * constraint check, then createSession builds a fresh private key from that random and pairs it
 * with its derived public key.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicePurpose;

public class EphemeralKeyGenerator implements AsymmetricKeyPairGenerator {

    private SecureRandom random;

    @Override
    public void initialize(KeyGenParameters parameters) {
        this.random = parameters.getRandom();
        // Registers this key generation with the crypto service constraints
        CryptoServiceConstraints.check(new CryptoServiceProperties("X448KeyGen", 224, null, CryptoServicePurpose.KEYGEN));
    }

    @Override
    public AsymmetricKeyPair createSession() {
        X448PrivateKey privateKey = new X448PrivateKey(this.random);
        return new AsymmetricKeyPair(privateKey.derivePublicKey(), privateKey);
    }
}
