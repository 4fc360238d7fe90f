/*
 * Static factories that build a TokenSigner from a private key and either custom claims or a
 * subject.
 */
package unnamed;

import java.security.PrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TokenSigners
{
    public static TokenSigner create(PrivateKey privateKey, Map<String, Object> customClaims)
    {
        // Copies the map first, so later changes to the caller's map do not reach the signer.
        return new TokenSigner(privateKey, Collections.unmodifiableMap(new HashMap<>(customClaims)));
    }

    public static TokenSigner create(PrivateKey privateKey, String subject)
    {
        return new TokenSigner(privateKey, subject);
    }
}
