/*
 * A PrivateKey that also supplies its public, private and backup private keys.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyHolder extends PrivateKey {

    PublicKey getPublicKey();

    PrivateKey getPrivateKey();

    PrivateKey getBackupPrivateKey();
}
