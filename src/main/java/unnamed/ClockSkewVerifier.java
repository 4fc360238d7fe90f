package unnamed;

import com.nimbusds.jwt.proc.BadJWTException;

import java.util.Date;

/**
 * Verifies the expiration and not-before times of JWT claims sets.
 *
 * <p>This verifier uses a clock skew threshold of 60 seconds by default to
 * cope with time synchronization issues.
 *
 * @param <C> The type of security context.
 */
@VerifierMarker
public class ClockSkewVerifier<C extends VerificationContext> implements ContextClaimsVerifier<C>, ClockSkewTolerant, ClaimsVerifier {


	/**
	 * Default clock skew, in seconds.
	 */
	public static final int DEFAULT_CLOCK_SKEW_SECONDS = 60;

	/**
	 * Expired JWT exception.
	 */
	private static final BadJWTException EXPIRED = new BadJWTException("Expired JWT");


	/**
	 * Not before JWT exception.
	 */
	private static final BadJWTException NOT_YET_VALID = new BadJWTException("JWT before use time");


	/**
	 * The permitted skew tolerance in seconds to account for clock
	 * differences between the server that generated the JWT and the claims
	 * set recipient. The default value is {@link #DEFAULT_CLOCK_SKEW_SECONDS}.
	 */
	private int clockSkew = DEFAULT_CLOCK_SKEW_SECONDS;


	@Override
	public int getMaxClockSkew() {
		return clockSkew;
	}


	/**
	 * Stored as given, with no range check, so negative values are kept too.
	 */
	@Override
	public void setMaxClockSkew(int clockSkewSeconds) {
		clockSkew = clockSkewSeconds;
	}


	/**
	 * Runs without a context. verify never reads the context, so null is accepted.
	 */
	@Override
	public void verifyClaims(final ClaimsSet claimsSet)
		throws BadJWTException {

		verify(claimsSet, null);
	}


	@Override
	public void verify(final ClaimsSet claims, final C context)
		throws BadJWTException {

		// Note the current time
		final Date now = new Date();

		// Check expired
		Date exp = claims.getExpirationTime();

		// A missing exp claim skips this check. Otherwise the DateChecks test, widened by
		// clockSkew seconds, decides.
		if (exp != null && ! DateChecks.isAfter(exp, now, clockSkew)) { // expired
			// These exceptions are shared static instances. Their stack traces are filled when the
			// class loads, not at this call.
			throw EXPIRED;
		}

		// Check not before
		Date nbf = claims.getNotBeforeTime();

		if (nbf != null && ! DateChecks.isBefore(nbf, now, clockSkew)) { // not yet valid
			throw NOT_YET_VALID;
		}
	}
}
