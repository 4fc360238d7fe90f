/*
 * Wraps an X509Certificate as an EncodedCertificate by parsing its encoded bytes with
 * CertificateParser; an encoding failure surfaces as CertificateEncodingException.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CertificateThumbTint extends EncodedCertificate {


    public CertificateThumbTint(X509Certificate certificate) throws CertificateEncodingException {
        super(CertificateParser.parse(certificate.getEncoded()));
    }

}
