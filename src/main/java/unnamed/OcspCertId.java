/*
 * Builds a responder identifier either by name, from the encoded X.500 principal, or by key, from
 * the encoded public key and a digest.
 */
package unnamed;

import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.ocsp.OCSPException;

public class OcspCertId
        extends ResponderId
{
    public OcspCertId(X500Principal name)
    {
        super(EncodedName.fromEncoded(name.getEncoded()));
    }

    public OcspCertId(PublicKey certificate, DigestComputer digest)
            throws OCSPException
    {
        super(EncodedKeyInfo.fromEncoded(certificate.getEncoded()), digest);
    }
}
