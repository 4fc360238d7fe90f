/*
 * A private key that also exposes its KeyParameterSpec parameters.
 */
package unnamed;

import java.security.PrivateKey;

public interface ParameterizedPrivateKey
    extends PrivateKey, Parameterized
{
    KeyParameterSpec getParameters();
}
