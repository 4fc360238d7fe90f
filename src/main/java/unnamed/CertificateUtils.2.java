/*
 * Parses a byte array as one X.509 certificate and returns null, not an exception, when the input
 * is empty, cannot be parsed, or does not yield an X.509 certificate.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateUtils {

    public static X509Certificate parseX509Certificate(byte[] bytes) {
        // Null and zero-length input return before any factory is created.
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        Certificate cert;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            cert = factory.generateCertificate(new ByteArrayInputStream(bytes));
        } catch (CertificateException e) {
            // Parse failures are swallowed, so callers cannot tell malformed bytes from empty
            // input.
            return null;
        }

        if (cert instanceof X509Certificate) {
            return (X509Certificate) cert;
        }

        return null;
    }
}
