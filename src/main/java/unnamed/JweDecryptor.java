package unnamed;

import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.DirectDecrypter;

import javax.crypto.SecretKey;

/**
 * Opens the ACS's JWE (compact serialization, direct encryption) with the transaction's session
 * key (3-D Secure SDK), through the served nimbus-jose-jwt.
 */
public class JweDecryptor {
    public String decrypt(byte[] body, byte[] directoryServerId, SecretKey key, String sdkReferenceNumber)
            throws Exception {
        JWEObject jwe = JWEObject.parse(new String(body, "UTF-8"));
        jwe.decrypt(new DirectDecrypter(key));
        return jwe.getPayload().toString();
    }
}
