/*
 * Signs and checks signatures over a key's bytes. It holds one key per mode: init in client mode
 * stores the signing key that sign uses, and otherwise stores the verifying key that verify uses.
 * Encoding and decoding failures are rethrown as IllegalStateException.
 */
package unnamed;

import java.io.IOException;

/** Signs data with an encryption key and verifies signatures with a decryption key. */
public class SignatureCodec implements DownloadState {
  private EncryptionKey encryptKey;
  private DecryptionKey decryptKey;

  @Override
  public boolean verify(byte[] secWebSocketKey, byte[] acceptHeader) {
    try {
      // The received bytes are decoded with the verifying key's parameters and then checked
      // against the original key bytes.
      return SignatureScheme.verify(
          decryptKey, SignatureEncoding.decode(acceptHeader, decryptKey.getParameters()), secWebSocketKey);
    } catch (IOException e) {
      throw new IllegalStateException("unable to decode signature: " + e.getMessage());
    }
  }

  @Override
  public void init(boolean clientMode, CipherKey key) {
    if (clientMode) {
      encryptKey = (EncryptionKey) key;
    } else {
      decryptKey = (DecryptionKey) key;
    }
  }

  @Override
  public byte[] sign(byte[] secWebSocketKey) {
    try {
      return SignatureScheme.sign(encryptKey, secWebSocketKey).getEncoded();
    } catch (IOException e) {
      throw new IllegalStateException("unable to encode signature: " + e.getMessage());
    }
  }
}
