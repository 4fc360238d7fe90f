/*
 * A java.security.Key that can also return its KeyParameters.
 */
package unnamed;

import java.security.Key;

public interface ParameterizedKey
    extends Key
{
    KeyParameters getParameters();
}
