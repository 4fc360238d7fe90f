/*
 * Declares a public key that also exposes its encoded bytes.
 */
package unnamed;

import java.security.PublicKey;

public interface EncodedPublicKey extends KeyMaterial, PublicKey {

    byte[] getEncodedBytes();

}
