/*
 * Computes an HMAC over a byte array. createMac gets a Mac for the key's own algorithm name, from
 * the given provider or from the installed providers when that is null, and initializes it with
 * the key. sign feeds the whole input in one update and returns doFinal.
 */
package unnamed;

import crypto.InvalidCurveException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import lombok.SneakyThrows;

@StaticUtility
public class HmacSigner {


    public static byte[] sign(final SecretKey hmacKey, final byte[] secretInput, final Provider hmacProvider) {

        Mac hmac = createMac(hmacKey, hmacProvider);

        hmac.update(secretInput);

        return hmac.doFinal();
    }


    @SneakyThrows
    public static Mac createMac(final SecretKey hmacKey, final Provider hmacProvider) {

        Mac hmac;

        try {
            if (hmacProvider != null) {
                hmac = Mac.getInstance(hmacKey.getAlgorithm(), hmacProvider);
            } else {
                hmac = Mac.getInstance(hmacKey.getAlgorithm());
            }

            hmac.init(hmacKey);

        } catch (NoSuchAlgorithmException e) {
            throw new InvalidCurveException("Unsupported HMAC algorithm: " + e.getMessage(), e);

        } catch (InvalidKeyException e) {
            throw new InvalidCurveException("Invalid HMAC key: " + e.getMessage(), e);
        }

        return hmac;
    }
}
