/*
 * Deprecated subclass of KeyStoreBase that passes the stream and password straight to the parent
 * constructor and adds no behaviour of its own.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

@Deprecated
public class KeyStoreLoader
    extends KeyStoreBase
{
    @Deprecated
    public KeyStoreLoader(InputStream stream, String password)
        throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException
    {
        super(stream, password);
    }
}
