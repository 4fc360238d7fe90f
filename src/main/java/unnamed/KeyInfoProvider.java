/*
 * Diffie-Hellman key that can also report its associated key info.
 */
package unnamed;

import javax.crypto.interfaces.DHKey;

public interface KeyInfoProvider
        extends DHKey
{
    KeyInfo getKeyInfo();
}
