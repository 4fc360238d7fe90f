/*
 * Supplies DSA and Diffie-Hellman parameter specs for a requested key size, plus an untyped map,
 * set and video cache.
 */
package unnamed;

import java.security.spec.DSAParameterSpec;
import java.util.Map;
import java.util.Set;

import javax.crypto.spec.DHParameterSpec;

public interface ParameterProvider {
  DSAParameterSpec getDsaParams(int keyBits);

  DHParameterSpec getDhParams(int keySize);

  Map getCustomHttpHeaders();

  Set getCompatVectors();

  VideoCacheManager getVideoCache();
}
