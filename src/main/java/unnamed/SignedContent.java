/*
 * Pairs signed bytes, or the encoded form of an X.509 certificate, with a ContentVerifier handed
 * to the base class. Constructors either take a ready verifier or build a KeyContentVerifier from
 * a public key, optionally with a VerifierConfig, or from a certificate. The fluent setters pass
 * provider, algorithm and parameter values on to that verifier and return this for chaining.
 */
package unnamed;

import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class SignedContent extends SignedContentBase {
    /**
     * Each setter casts the verifier to KeyContentVerifier, so it throws ClassCastException when a
     * different ContentVerifier was passed to a constructor.
     */
    public SignedContent setProvider(Provider provider) {
        ((KeyContentVerifier) this.verifier).setProvider(provider);
        return this;
    }

    public SignedContent setAlgorithm(String algorithm) {
        ((KeyContentVerifier) this.verifier).setAlgorithm(algorithm);
        return this;
    }

    public SignedContent setParameter(VerifierParameter parameter, String value) {
        ((KeyContentVerifier) this.verifier).setParameter(parameter, value);
        return this;
    }

    public SignedContent(byte[] content, ContentVerifier verifier) {
        super(content, verifier);
    }

    public SignedContent(byte[] content, VerifierConfig config, PublicKey publicKey) {
        super(content, new KeyContentVerifier(config, publicKey));
    }

    public SignedContent(byte[] content, PublicKey publicKey) {
        super(content, new KeyContentVerifier(publicKey));
    }

    /**
     * The certificate constructors use the certificate's encoded data from CertificateHolder as
     * the content; encoding failures surface as CertificateEncodingException.
     */
    public SignedContent(X509Certificate x509Certificate, ContentVerifier verifier) throws CertificateEncodingException {
        super(new CertificateContent(new CertificateHolder(x509Certificate).getCertificateData()), verifier);
    }

    public SignedContent(X509Certificate x509Certificate, VerifierConfig config) throws CertificateEncodingException {
        super(new CertificateContent(new CertificateHolder(x509Certificate).getCertificateData()), new KeyContentVerifier(config, x509Certificate.getPublicKey()));
    }

    /**
     * Here the verifier receives the whole certificate rather than only its public key.
     */
    public SignedContent(X509Certificate x509Certificate) throws CertificateEncodingException {
        super(new CertificateContent(new CertificateHolder(x509Certificate).getCertificateData()), new KeyContentVerifier(x509Certificate));
    }
}
