/*
 * Source of certificates whose listing and copying can each fail with a stream parsing exception.
 */
package unnamed;

import java.util.Collection;

import org.bouncycastle.x509.util.StreamParsingException;

public interface CertificateSource
{
    Collection getCertificates()
            throws StreamParsingException;

    Object copy()
            throws StreamParsingException;
}
