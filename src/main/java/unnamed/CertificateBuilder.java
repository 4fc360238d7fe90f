/*
 * Builds certificate info from an issuer, serial number, validity times, subject and public key,
 * then signs it. Every constructor ends up filling one CertificateInfoGenerator, and the Date
 * overloads wrap their dates in CertificateTime first. build sets the signature algorithm from the
 * signer and then generates and signs the info.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Date;
import java.util.Locale;

public class CertificateBuilder {
    private CertificateInfoGenerator builder;

    /**
     * Only issuer and publicKeyInfo are checked here, and serial, times and subject are passed to
     * the generator as given.
     */
    public CertificateBuilder(DistinguishedName issuer, BigInteger serialNumber, CertificateTime notBefore, CertificateTime notAfter, DistinguishedName subject, PublicKeyInfo publicKeyInfo) {
        if (issuer == null) {
            throw new IllegalArgumentException("issuer must not be null");
        }

        if (publicKeyInfo == null) {
            throw new IllegalArgumentException("publicKeyInfo must not be null");
        }

        builder = new CertificateInfoGenerator();

        builder.setSerialNumber(new IntegerValue(serialNumber));
        builder.setIssuer(issuer);
        builder.setStartDate(notBefore);
        builder.setEndDate(notAfter);
        builder.setSubject(subject);
        builder.setSubjectPublicKeyInfo(publicKeyInfo);
    }

    public CertificateBuilder(DistinguishedName issuer, BigInteger serial, Date notBefore, Date notAfter, DistinguishedName subject, PublicKeyInfo publicKeyInfo) {
        this(issuer, serial, new CertificateTime(notBefore), new CertificateTime(notAfter), subject, publicKeyInfo);
    }

    public CertificateBuilder(DistinguishedName issuer, BigInteger serial, Date notBefore, Date notAfter, Locale dateLocale, DistinguishedName subject, PublicKeyInfo publicKeyInfo) {
        this(issuer, serial, new CertificateTime(notBefore, dateLocale), new CertificateTime(notAfter, dateLocale), subject, publicKeyInfo);
    }

    public CertificateHolder build(CertificateSigner digestCalculator) {
        // The signature algorithm is set before generateCertificateInfo, so the generated info
        // already carries the signer's algorithm identifier.
        builder.setSignature(digestCalculator.getAlgorithmIdentifier());
        return CertificateSigning.sign(digestCalculator, builder.generateCertificateInfo());
    }
}
