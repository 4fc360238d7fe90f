/*
 * Marks a key as both a standard Java public key and an AlgorithmKey.
 */
package unnamed;

import java.security.PublicKey;

public interface AlgorithmPublicKey extends PublicKey, AlgorithmKey {
}
