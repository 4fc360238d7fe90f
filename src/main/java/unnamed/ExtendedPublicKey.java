/*
 * Joins the standard Java public key type with BaseKey into one interface and adds no members.
 */
package unnamed;

import java.security.PublicKey;

public interface ExtendedPublicKey extends PublicKey, BaseKey {
}
