/*
 * Supplies a JCA Signature for an algorithm name, reporting a missing algorithm or provider as
 * checked exceptions.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

interface SignatureSource {
  Signature getSignature(String algorithm)
      throws NoSuchAlgorithmException, NoSuchProviderException;
}
