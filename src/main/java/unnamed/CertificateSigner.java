/*
 * Assembles certificate content from six stored parts and signs it through a SignatureGenerator.
 * sign first builds the content with createSigner and streams its DER encoding into the
 * generator's output stream. It closes that stream, and only then reads the signature and pairs it
 * with the content. Any failure along this path surfaces as an EACException.
 */
package unnamed;

import java.io.OutputStream;

import org.bouncycastle.eac.EACException;

public class CertificateSigner {
    private static final byte[] PLACEHOLDER_BYTES = {0};
    private CertificateProfile certificateBody;
    private HolderReference holderReference;
    private HolderRole role;
    private AuthorityReference authorityReference;
    private CertificateDate effectiveDate;
    private CertificateDate expirationDate;

    public CertificateSigner(CertificateProfile certificateBody, HolderReference holderReference, HolderRole role, AuthorityReference authorityReference, CertificateDate effectiveDate, CertificateDate expirationDate) {
        this.certificateBody = certificateBody;
        this.holderReference = holderReference;
        this.role = role;
        this.authorityReference = authorityReference;
        this.effectiveDate = effectiveDate;
        this.expirationDate = expirationDate;
    }

    /**
     * Each call builds new content from the current fields, so one instance can sign again with a
     * different generator.
     */
    public SignedCertificate sign(SignatureGenerator signatureGenerator) throws EACException {
        try {
            CertificateContent content = createSigner();
            OutputStream outputStream = signatureGenerator.getOutputStream();
            outputStream.write(content.getEncoded("DER"));
            outputStream.close();
            return new SignedCertificate(new SignedContent(content, signatureGenerator.getSignature()));
        } catch (Exception e) {
            throw new EACException("unable to process signature: " + e.getMessage(), e);
        }
    }

    private CertificateContent createSigner() {
        return new CertificateContent(new TaggedWrapper(false, 64, 41, new OctetValue(PLACEHOLDER_BYTES)), this.certificateBody, this.holderReference, this.role, this.authorityReference, this.effectiveDate, this.expirationDate);
    }
}
