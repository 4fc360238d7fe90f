/*
 * Wraps KeyData in a PublicKeyHolder subclass, with constructors that take encoded bytes, a
 * KeySource, a KeyContainer, an X509 certificate or a PublicKey. The certificate and public-key
 * paths go through private static builders. Each builder turns any failure into the checked
 * exception its constructor declares, with the cause's text in the message.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

public class KeyHolder
    extends PublicKeyHolder
{
    private static KeyData fromPublicKey(PublicKey key)
        throws InvalidKeyException
    {
        try
        {
            // The key is re-read from its encoded form, so the holder is built from KeyInfo and
            // not from the PublicKey object itself.
            return (KeyData)new PublicKeyHolder(KeyInfo.of(key.getEncoded())).build();
        }
        catch (Exception e)
        {
            throw new InvalidKeyException("can't process key: " + e);
        }
    }

    private static KeyData fromCertificate(X509Certificate x509Certificate)
        throws CertificateParsingException
    {
        try
        {
            //
            // only version 3 certificates are checked for the key identifier extension.
            //
            if (x509Certificate.getVersion() != 3)
            {
                // Certificates other than version 3 skip the extension lookup and build from the
                // encoded subject public key, a CertCrypt over the certificate and its serial
                // number.
                CertHandler cGen = new CertHandler(CertUtil.of(x509Certificate));
                KeyInfo subjectKeyInfo = KeyInfo.of(x509Certificate.getPublicKey().getEncoded());
                return (KeyData)new PublicKeyHolder(subjectKeyInfo, new CertCrypt(cGen), x509Certificate.getSerialNumber()).build();
            }

            CertHandler cGen = new CertHandler(CertUtil.of(x509Certificate));
            byte[] extOctets = x509Certificate.getExtensionValue(KeyContainer.EXTENSION_OIDS.keyIdentifier());

            // When the key identifier extension is present, its parsed value takes the place of
            // the subject key info; otherwise control falls through to the same public-key form as
            // the non-version-3 branch.
            if (extOctets != null)
            {
                KeyIdentifier ext = (KeyIdentifier)Asn1Parser.parse(extOctets);

                return (KeyData)new PublicKeyHolder(ext.value(), new CertCrypt(cGen), x509Certificate.getSerialNumber()).build();
            }

            KeyInfo subjectKeyInfo = KeyInfo.of(x509Certificate.getPublicKey()
                .getEncoded());

            return (KeyData)new PublicKeyHolder(subjectKeyInfo, new CertCrypt(cGen), x509Certificate.getSerialNumber()).build();
        }
        catch (Exception e)
        {
            // The cause is carried only as text in the message, through toString.
            throw new CertificateParsingException("Exception extracting certificate details: " + e.toString());
        }
    }

    public KeyHolder(byte[] keyData)
        throws IOException
    {
        // The parsed ASN.1 object is cast to KeyData, so bytes that parse to another type raise
        // ClassCastException rather than IOException.
        super((KeyData)Asn1Parser.parse(keyData));
    }

    public KeyHolder(KeySource keySource)
    {
        super((KeyData)keySource.keyData());
    }

    public KeyHolder(KeyContainer keyContainer)
    {
        super((KeyData)keyContainer.keyData());
    }

    public KeyHolder(X509Certificate x509Certificate)
        throws CertificateParsingException
    {
        super(fromCertificate(x509Certificate));
    }

    public KeyHolder(PublicKey publicKey)
        throws InvalidKeyException
    {
        super(fromPublicKey(publicKey));
    }
}
