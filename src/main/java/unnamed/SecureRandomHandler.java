/*
 * Generates a secret by having the engine from the key parameters encapsulate a session key to the
 * public key, using the SecureRandom given at construction.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureRandomHandler implements SecretGenerator {
  private final SecureRandom secureRandom;
  @Override
  public GeneratedSecret generate(KeyParameters _params) {
    // Any parameter type other than PublicKeyParameters throws ClassCastException.
    PublicKeyParameters params = (PublicKeyParameters) _params;
    KemEngine pgp = params.getParameters().getEngine();
    byte[] sessionKey = new byte[pgp.getSessionKeySize()];
    byte[] preEncryptedSessionKey = new byte[pgp.getEncryptedKeySize()];

    pgp.encapsulate(sessionKey, preEncryptedSessionKey, params.getPublicKey(), this.secureRandom);
    // The encapsulated key goes first, then the session key.
    return new EncapsulationResult(preEncryptedSessionKey, sessionKey);
  }

  public SecureRandomHandler(SecureRandom secureRandom) {
    this.secureRandom = secureRandom;
  }
}
