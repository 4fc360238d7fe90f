/*
 * Wraps a parsed certificate request message and reads its template's subject and public key into
 * standard Java types. Key conversion uses a replaceable converter built on the default provider
 * helper unless setProvider or setProviderName picks another. Both setters return the same object,
 * so they can be chained before getPublicKey.
 */
package unnamed;

import java.io.IOException;
import java.security.Provider;
import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.crmf.CRMFException;

public class CertificateHolder
    extends CertRequestMessage
{
    private KeyConverter converter = new KeyConverter(new DefaultProviderHelper());

    public CertificateHolder setProvider(Provider paramProvider)
    {
        this.converter = new KeyConverter(new ProviderHelper(paramProvider));
        return this;
    }

    public CertificateHolder setProviderName(String paramString)
    {
        this.converter = new KeyConverter(new NamedProviderHelper(paramString));
        return this;
    }

    public X500Principal getSubjectPrincipal()
    {
        SubjectName localGeneralName = getTemplate().getSubject();




        // A template with no subject yields null rather than an exception; an encoding failure
        // becomes an unchecked IllegalStateException carrying the original message.
        if (localGeneralName != null)
        {
            try
            {
                return new X500Principal(localGeneralName.getEncoded("DER"));
            }
            catch (IOException localIOException)
            {
                throw new IllegalStateException("unable to construct DER encoding of name: " + localIOException.getMessage());
            }
        }
        return null;
    }

    public PublicKey getPublicKey()
        throws CRMFException
    {
        PublicKeyInfo localSubjectPublicKeyInfo = getTemplate().getPublicKey();

        // Null when the template holds no key; otherwise whichever converter was set last decides
        // how the key is built.
        if (localSubjectPublicKeyInfo != null) {
            return this.converter.toPublicKey(localSubjectPublicKeyInfo);
        }
        return null;
    }

    /**
     * Byte input is parsed into request data first and a message is turned back into its data
     * form, so every constructor ends in the data constructor.
     */
    public CertificateHolder(byte[] paramArrayOfByte) {
        this(CertRequestData.parse(paramArrayOfByte));
    }

    public CertificateHolder(CertRequestMessage message) {
        this(message.toData());
    }

    public CertificateHolder(CertRequestData paramCertificate) {
        super(paramCertificate);
    }
}
