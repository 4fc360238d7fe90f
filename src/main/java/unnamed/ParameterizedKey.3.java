/*
 * Java security key that also exposes its KeyParameters through one accessor.
 */
package unnamed;

import java.security.Key;

public interface ParameterizedKey extends Key {
    KeyParameters getKeyParameters();
}
