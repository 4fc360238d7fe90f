/*
 * Checks a header's critical parameter names against a configured set of supported names. The JWE
 * check returns false on an unsupported name, while the JWS check throws InvalidCurveException
 * instead. The set starts empty, so until setSupportedParams is called, any header that lists a
 * critical parameter fails.
 */
package unnamed;

import crypto.InvalidCurveException;
import crypto.JweHeader;
import crypto.JwsHeader;

import java.util.Collections;
import java.util.Set;

public class CriticalHeaderValidator {

    private Set<String> supportedParams = Collections.emptySet();


    public boolean isSupported(final JweHeader header) {

        final Set<String> critical = header.getCriticalParams();

        // A null or empty critical set always passes.
        if (critical != null && !critical.isEmpty()
                && (supportedParams == null || !supportedParams.containsAll(critical))) {
            return false;
        }

        return true;
    }


    public void setSupportedParams(final Set<String> param) {
        // A null argument becomes the empty set, which rejects every non-empty critical set.
        this.supportedParams = param != null ? param : Collections.<String>emptySet();
    }


    public void validate(final JwsHeader header) throws InvalidCurveException {

        final Set<String> critical = header.getCriticalParams();

        if (critical != null && !critical.isEmpty()
                && (supportedParams == null || !supportedParams.containsAll(critical))) {
            throw new InvalidCurveException("Unsupported critical header parameter(s)");
        }
    }
}
