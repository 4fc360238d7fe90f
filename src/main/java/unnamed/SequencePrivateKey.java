/*
 * Private key type that also exposes its contents as a KeySequence.
 */
package unnamed;

import java.security.PrivateKey;

public interface SequencePrivateKey extends BaseKey, PrivateKey
{
    KeySequence getSequence();
}
