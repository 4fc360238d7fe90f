/*
 * Declares verification of an encoded signature over signed bytes, given its header, and may throw
 * JOSEException.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

public interface SignatureVerifier extends SignatureProvider {
    boolean verify(SignatureHeader signatureHeader, byte[] signedContent, EncodedSignature encodedSignature) throws JOSEException;
}
