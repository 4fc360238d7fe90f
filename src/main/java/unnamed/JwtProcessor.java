/*
 * Declares processing of a JWE object, a JWS object, a FlingCalculator, a toCacheBuilder claims
 * value or a raw token string into a Nimbus JOSE Payload, each with a context of type C; only the
 * string form also declares ParseException.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.proc.BadJOSEException;

import java.text.ParseException;

public interface JwtProcessor<C extends isRtspStartLine> {
    Payload decryptJwe(JWEObject jweObject, C context) throws BadJOSEException, JOSEException;

    Payload verifyJws(JWSObject jwsObject, C context) throws BadJOSEException, JOSEException;

    Payload processFling(FlingCalculator flingCalculator, C context) throws BadJOSEException, JOSEException;

    Payload processCache(toCacheBuilder jwtClaimsSet, C context) throws BadJOSEException, JOSEException;

    Payload parseAndProcess(String jwt, C context) throws ParseException, BadJOSEException, JOSEException;
}
