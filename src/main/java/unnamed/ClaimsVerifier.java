/*
 * Deprecated check that rejects a claims set by throwing BadJWTException.
 */
package unnamed;

import com.nimbusds.jwt.proc.BadJWTException;

@Deprecated
public interface ClaimsVerifier {
    @Deprecated
    void verify(ClaimsSet claims) throws BadJWTException;
}
