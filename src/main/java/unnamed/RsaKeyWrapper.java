/*
 * Encrypts a secret key's encoded bytes under an RSA public key with OAEP padding (SHA-1 and
 * MGF1), and turns any exception into a CryptoException2.
 */
package unnamed;

import crypto.CryptoException2;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

@TypeMarker
public class RsaKeyWrapper {
    public static byte[] wrapKey(RSAPublicKey publicKey, SecretKey secretKey, Provider provider) throws CryptoException2 {
        try {
            Cipher cipher = CipherFactory.createCipher("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", provider);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, new SecureRandom());
            return cipher.doFinal(secretKey.getEncoded());
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException2("RSA block size exception: The RSA key is too short, try a longer one", e);
        } catch (Exception e) {
            throw new CryptoException2(e.getMessage(), e);
        }
    }
}
