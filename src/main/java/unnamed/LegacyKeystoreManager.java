/*
 * Deprecated subclass of KeystoreManager that adds no behaviour: its constructor passes the
 * context to the parent and lets the parent's checked exceptions propagate.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

@Deprecated
public class LegacyKeystoreManager extends KeystoreManager {
    @Deprecated
    public LegacyKeystoreManager(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException {
        super(context);
    }
}
