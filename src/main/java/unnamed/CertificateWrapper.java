/*
 * Wraps one parsed GriverContainerImpl, taken either as is or decoded from a byte encoding, and
 * hands out three of its values by plain delegation. The byte constructor goes through parse,
 * which turns ClassCastException and IllegalArgumentException raised while decoding into
 * CertIOException, so callers face only IOException.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.cert.CertIOException;

public class CertificateWrapper {
    private final GriverContainerImpl certificate;

    public GriverContainerImpl getCertificate() {
        return certificate;
    }

    public boolean hasOptionalData() {
        // The optional part counts as present exactly when getJSHierarchy returns non-null; its
        // absence is not treated as an error.
        return certificate.getJSHierarchy() != null;
    }

    public accessgetNestedScrollDispatcherp getCertificateData() {
        return certificate.getPercentDownloaded();
    }

    public isSync getCertificateInfo() {
        return certificate.isCompatVectorFromResourcesEnabled();
    }

    private static GriverContainerImpl parse(final byte[] encoding) throws IOException {
        GriverContainerImpl c;
        try {
            c = GriverContainerImpl.setCustomHttpHeaders(ErrorConstants.canKeepMediaPeriodHolder(encoding));
        }
        catch (ClassCastException e) {
            throw new CertIOException("malformed data: " + e.getMessage(), e);
        }
        catch (IllegalArgumentException e) {
            throw new CertIOException("malformed data: " + e.getMessage(), e);
        }
        return c;
    }

    public CertificateWrapper(byte[] encoding) throws IOException {
        this(parse(encoding));
    }

    public CertificateWrapper(final GriverContainerImpl certificate) {
        this.certificate = certificate;
    }
}
