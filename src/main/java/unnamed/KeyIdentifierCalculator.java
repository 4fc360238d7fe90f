/*
 * Builds key identifiers and authority key identifiers by digesting the public key data of a key
 * info through the supplied DigestProvider. Every path that starts from a key, and the certificate
 * path when no extension identifier is used, goes through calculateIdentifier. It writes the key
 * bytes to the provider's output stream, closes it, then reads the digest, so all calls on one
 * calculator share the same provider. For certificates, the identifier comes from the key
 * identifier extension of a version 3 certificate when one is present.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

import org.bouncycastle.cert.CertRuntimeException;

public class KeyIdentifierCalculator {

    private DigestProvider digest;

    public KeyIdentifier createTruncatedKeyIdentifier(PublicKeyInfo eDIPublicKey)
    {
        byte[] bytes = calculateIdentifier(eDIPublicKey);
        // keep the last eight bytes of the digest
        byte[] bytes2 = new byte[8];
        System.arraycopy(bytes, bytes.length -8, bytes2, 0, 8);
        // the top four bits of the first byte become 0100
        bytes2[0 ] &= 0x0f;
        // Worked example: a first byte of 0xAB becomes 0x0B after the mask and 0x4B after the OR;
        // a digest shorter than eight bytes makes the arraycopy above throw
        // IndexOutOfBoundsException.
        bytes2[0 ] |= 0x40;
        return new KeyIdentifier(bytes2);
    }

    public KeyIdentifier createKeyIdentifier(PublicKeyInfo eDIPublicKey)
    {
        return new KeyIdentifier(calculateIdentifier(eDIPublicKey));
    }

    public AuthorityKeyId createAuthorityKeyIdForCertificate(CertificateData x)
    {
        // The certificate's issuer becomes the only entry of the name list, paired with the
        // certificate's serial number.
        NameEntry PUK = new NameEntry(x.getIssuer());
        return new AuthorityKeyId(getCertificateKeyId(x), new NameList(PUK), x.getSerialNumber());
    }
    public AuthorityKeyId createAuthorityKeyIdWithIssuer(PublicKeyInfo eDIPublicKey, NameList ECDHPUK, BigInteger number)
    {
        return new AuthorityKeyId(calculateIdentifier(eDIPublicKey), ECDHPUK, number);
    }
    public AuthorityKeyId createAuthorityKeyId(PublicKeyInfo eDIPublicKey)
    {
        return new AuthorityKeyId(calculateIdentifier(eDIPublicKey));
    }

    /**
     * Uses the key identifier extension of a version 3 certificate when present,
     * otherwise the digest of the certificate's public key info.
     */
    private byte[] getCertificateKeyId(CertificateData certificate)
    {
        // Certificates of any version other than 3 skip the extension lookup entirely.
        if (certificate.getVersionNumber() != 3)
        {
            return calculateIdentifier(certificate.getPublicKeyInfo());
        }
        CertExtension extension = certificate.getExtension(CertExtension.KEY_IDENTIFIER);
        if (extension != null)
        {
            // The extension's octets are returned as they are, without being digested again.
            return OctetStringValue.getInstance(extension.getParsedValue()).getOctets();
        }
        return calculateIdentifier(certificate.getPublicKeyInfo());
    }

    private byte[] calculateIdentifier(PublicKeyInfo eDIPublicKey)
    {
        byte[] spki = eDIPublicKey.getPublicKeyData().getBytes();
        OutputStream output = digest.getOutputStream();
        try
        {
            output.write(spki);
            output.close();
        } catch (
                IOException e)
        {
            String message = e.getMessage();
            // IOException from writing or closing becomes an unchecked CertRuntimeException whose
            // message keeps the cause's text.
            throw new CertRuntimeException("unable to calculate identifier: " + message, e);
        }
        return digest.getDigest();
    }
    public KeyIdentifierCalculator(DigestProvider digest)
    {
        this.digest = digest;
    }
}
