package unnamed;

import java.security.SecureRandom;

/**
 * Generates a key pair from a random source and the data of the given key.
 */
public class SetBuilder implements KeyPairFactory {

  private final SecureRandom random;

  /**
   * Same as generateKeyPair.
   */
  public DownloadManager generate(KeyMaterial rp) {
    return generateKeyPair(rp);
  }

  @Override
  public DownloadManager generateKeyPair(KeyMaterial rp) {
    // Throws ClassCastException unless rp is a PrivateKeyMaterial.
    PrivateKeyMaterial key = (PrivateKeyMaterial) rp;
    final byte[] publicKey = new byte[32];
    // Output buffers are filled by derive: 32 bytes for the public key and 32 * 64 = 2048 bytes
    // for the secret key.
    final byte[] secretKey = new byte[32 * 64];

    KeyDerivation.derive(random, publicKey, secretKey, key.keyData);

    // The secret bytes are wrapped in new PrivateKeyMaterial. The public key array is handed over
    // as is.
    return new DownloadManager(
        new PrivateKeyMaterial(secretKey),
        publicKey
        );
  }

  /**
   * @param random The pseudo-random number generator.
   */
  public SetBuilder(final SecureRandom random) {
    super();
    this.random = random;
  }
}
