/*
 * Fluent front end over a SignerDelegate. The with methods hand each setting to the delegate and
 * return this for chaining, and each build overload passes the params and the content, range or
 * certificate to it. Settings live only in the delegate, so they must be applied before build. The
 * one-argument constructor uses a DefaultSignerFactory.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import org.bouncycastle.operator.OperatorCreationException;

public class SignerBuilderWrapper {
    private SignerDelegate delegate;

    public SignerBuilderWrapper(final SignerProvider provider) {
        this(provider, new DefaultSignerFactory());
    }

    public SignerBuilderWrapper(final SignerProvider provider, final SignerFactory factory) {
        delegate = new SignerDelegate(provider, factory);
    }

    public SignerBuilderWrapper withAlgorithm(final AlgorithmName name) {
        delegate.setDigest(name);
        return this;
    }

    public SignerBuilderWrapper withDigest(final AlgorithmName name) {
        delegate.setAlgorithm(name);
        return this;
    }

    public SignerBuilderWrapper withFlag(final boolean enabled) {
        delegate.setEnabled(enabled);
        return this;
    }

    public SignerBuilderWrapper withKey(final SigningKey key) {
        delegate.setKey(key);
        return this;
    }

    public SignedResult build(final SigningParams params, final byte[] content) throws OperatorCreationException {
        return delegate.build(params, content);
    }

    public SignedResult build(final SigningParams params, final SignatureRange range) throws OperatorCreationException {
        return delegate.build(params, range);
    }

    /**
     * Wraps the certificate in a CertificateWrapper and sends it through another build overload,
     * not straight to the delegate.
     */
    public SignedResult build(final SigningParams params, final X509Certificate certificate) throws OperatorCreationException, CertificateEncodingException {
        return build(params, new CertificateWrapper(certificate));
    }
}
