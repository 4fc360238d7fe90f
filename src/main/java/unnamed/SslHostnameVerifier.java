/*
 * Accepts a TLS hostname only if the peer's first certificate passes the hostname check.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class SslHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {

        try {
            // Getting the peer certificates can throw an SSLException subclass, which is caught
            // below.
            X509Certificate cert = (X509Certificate) session.getPeerCertificates()[0];

            LogUtil.debug("",  "verify: certificate is : " + cert.getSubjectDN().getName());
            HostnameCertificateChecker.check(hostname, cert, false);
            return true;
        } catch (SSLException e) {
            LogUtil.error("", "SSLException : " + e.getMessage());
        }
        // Any SSLException rejects the host.
        return false;
    }
}
