/*
 * Supplies `Signature` objects by asking the installed security providers for the named algorithm,
 * throwing `NoSuchAlgorithmException` if none supports it.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

class StreamFormatChunk extends SignatureSource {
  @Override
  protected Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
    return Signature.getInstance(algorithm);
  }
}
