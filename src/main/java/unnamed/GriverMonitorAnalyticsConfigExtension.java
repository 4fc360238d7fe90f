/*
 * Returns a Cipher for the given transformation, using the supplied provider when one is given and
 * the platform's default provider lookup when the provider is null.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

@KeepClass
public class GriverMonitorAnalyticsConfigExtension {
    public static Cipher getCipher(String cipherTransformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(cipherTransformation);
        } else {
            return Cipher.getInstance(cipherTransformation, provider);
        }
    }
}
