/*
 * Builds an identity from a certificate issuer and serial number, turning the X500Principal into
 * an X500Name through its encoded bytes before handing both to BaseIdentity.
 */
package unnamed;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class CertificateIdentity
    extends BaseIdentity
{
    private static X500Name toX500Name(X500Principal principal)
    {
        // A null issuer gives a null name instead of failing on getEncoded.
        if (principal == null)
        {
            return null;
        }

        return X500Name.fromEncoded(principal.getEncoded());
    }

    public CertificateIdentity(X500Principal issuer, BigInteger serialNumber, byte[] issuerUniqueID)
    {
        super(toX500Name(issuer), serialNumber, issuerUniqueID);
    }

    public CertificateIdentity(X500Principal issuer, BigInteger serialNumber)
    {
        super(toX500Name(issuer), serialNumber);
    }

    public CertificateIdentity(X509Certificate cert)
    {
        super(toX500Name(cert.getIssuerX500Principal()), cert.getSerialNumber(), CertificateBytes.getTbsBytes(cert));
    }
}
