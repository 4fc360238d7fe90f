/*
 * Verifies HMAC signatures on JWS objects with a shared secret. Every constructor ends in the
 * byte-array form, which passes the secret to MacProvider and records the deferred critical header
 * names; verify first checks the header against that policy and only then recomputes the MAC over
 * the signed input and compares it with the decoded signature.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import java.util.Set;

import javax.crypto.SecretKey;

@ThreadSafe
public class TokenObject extends MacProvider implements SignatureVerifier, CriticalHeaderAware {
    private final CriticalHeaderPolicy criticalHeaders;

    public TokenObject(final byte[] array) throws JOSEException {
        this(array, null);
    }

    public TokenObject(final String s) throws JOSEException {
        // The string is turned into bytes with TextEncoding.CHARSET, so the same text always gives
        // the same key bytes.
        this(s.getBytes(TextEncoding.CHARSET));
    }

    public TokenObject(final SecretKey secretKey) throws JOSEException {
        this(secretKey.getEncoded());
    }

    public TokenObject(final OctetKey key) throws JOSEException {
        this(key.toByteArray());
    }

    public TokenObject(final byte[] array, final Set<String> set) throws JOSEException {
        super(array, SUPPORTED_ALGORITHMS);
        (this.criticalHeaders = new CriticalHeaderPolicy()).setDeferred(set);
    }

    @Override
    public Set<String> getProcessedCriticalHeaders() {
        return this.criticalHeaders.getProcessed();
    }

    @Override
    public Set<String> getDeferredCriticalHeaders() {
        return this.criticalHeaders.getDeferred();
    }

    @Override
    public boolean verify(final JwsHeader header, final byte[] array, final Base64Url signature) throws JOSEException {
        // With && the MAC is not computed at all when the header check fails.
        return this.criticalHeaders.headerPasses(header) && ByteArrays.areEqual(Hmac.compute(this.getJcaAlgorithmName(header.getAlgorithm()), this.getSecret(), array, getJcaContext().getProvider()), signature.decode());
    }
}
