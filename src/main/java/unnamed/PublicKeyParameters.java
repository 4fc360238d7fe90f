/*
 * Marker interface combining PublicKey with KeyParameters, adding no members.
 */
package unnamed;

import java.security.PublicKey;

public interface PublicKeyParameters
    extends PublicKey, KeyParameters
{
}
