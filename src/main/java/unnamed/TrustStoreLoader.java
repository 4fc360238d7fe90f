/*
 * Adds no behavior of its own: the constructor hands the stream and password to KeyStoreLoader,
 * whose exceptions reach the caller unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class TrustStoreLoader extends KeyStoreLoader {
    public TrustStoreLoader(InputStream inputStream, String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, IllegalArgumentException {
        super(inputStream, password);
    }
}
