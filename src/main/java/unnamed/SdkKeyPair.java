package unnamed;

import java.security.KeyPair;

/** The SDK's ephemeral key pair of one transaction, with its public half as JWK JSON. */
public class SdkKeyPair {
    private final KeyPair keyPair;
    private final byte[] publicKeyJson;

    public SdkKeyPair(KeyPair keyPair, byte[] publicKeyJson) {
        this.keyPair = keyPair;
        this.publicKeyJson = publicKeyJson;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    public byte[] getPublicKeyJson() {
        return publicKeyJson;
    }
}
