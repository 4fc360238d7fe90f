/*
 * Builds an issuer-and-serial identifier from an X.509 certificate, or directly from an issuer
 * principal and serial number. The issuer is converted from the principal's encoded form.
 */
package unnamed;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class CertificateSerialId
    extends IssuerAndSerial
{
    public CertificateSerialId(X509Certificate cert)
    {
        this(cert.getIssuerX500Principal(), cert.getSerialNumber());
    }

    public CertificateSerialId(X500Principal issuerPrincipal, BigInteger serialNumber)
    {
        super(IssuerName.fromEncoded(issuerPrincipal.getEncoded()), serialNumber);
    }
}
