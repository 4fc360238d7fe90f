/*
 * A public key type that also exposes its Links.
 */
package unnamed;

import java.security.PublicKey;

public interface LinkedPublicKey extends KeyBase, PublicKey {
   Links getLinks();
}
