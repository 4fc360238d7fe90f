package unnamed;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;

import crypto.CryptoException;
import javax.crypto.SecretKey;

/**
 * Encrypts a message for the ACS with the session key (JWE, direct encryption), the counterpart
 * of {@link JweDecryptor}; the key id is the ACS transaction id.
 */
class MessageEncryptor {
    String encrypt(byte[] payload, byte[] directoryServerId, SecretKey key, String keyId, String sdkReferenceNumber)
            throws CryptoException {
        try {
            EncryptionMethod method = key.getEncoded().length == 16 ? EncryptionMethod.A128GCM
                    : EncryptionMethod.A128CBC_HS256;
            JWEObject jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, method).keyID(keyId).build(),
                    new Payload(payload));
            jwe.encrypt(new DirectEncrypter(key));
            return jwe.serialize();
        } catch (Exception e) {
            throw new CryptoException("CReq encryption failed", e);
        }
    }
}
