/*
 * Builds a recipient operator that computes a MAC over written data, using a key recovered from
 * the encrypted key and the given MAC algorithm. Bytes written to the returned output stream feed
 * the shared Mac instance, and getMacBytes completes it.
 */
package unnamed;

import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import org.bouncycastle.cms.CMSException;

public class Primitives extends EncryptorBase {

  public Primitives(SecretKey secretKey) {
    super(secretKey);
  }

  @Override
  public RecipientOperator createRecipient(final AlgorithmId keyAlgorithm, final AlgorithmId macAlgorithm, byte[] encryptedKey) throws CMSException {
    // The key and Mac are created once per call and shared by every method of the returned
    // encryptor.
    final Key key = createKey(keyAlgorithm, macAlgorithm, encryptedKey);
    final Mac mac = this.helper.createMac(key, macAlgorithm);
    return new RecipientOperator(new OutputEncryptor() {
      @Override
      public AlgorithmId getAlgorithmId() {
        return macAlgorithm;
      }

      @Override
      public OutputStream getOutputStream() {
        return new MacStream(mac);
      }

      @Override
      public byte[] getMacBytes() {
        // doFinal returns the MAC over everything written so far and resets the Mac for reuse.
        return mac.doFinal();
      }

      @Override
      public KeyMaterial getParameters() {
        return new AlgorithmParamsImpl(macAlgorithm, key);
      }
    });
  }
}
