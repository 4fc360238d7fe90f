/*
 * Applies default arguments before calling fetchRestaurantTips on the service, and refuses super
 * calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RestaurantTipsApiDefaults {
	// Applies the default arguments: mask bit 8 clears the first flag, bit 16 the second.
	public static Object fetchRestaurantTips(RestaurantTipsApi service, int number, String firstText, String secondText, java.lang.Boolean firstFlag, java.lang.Boolean secondFlag, Continuation continuation, int defaultsMask, Object superCall) {
		// Any non-null superCall fails; only null goes on to the call.
		if (superCall != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchRestaurantTips");
		} else {
			// Mask bits other than 8 and 16 are ignored here. Example: mask 24 clears both flags,
			// while mask 4 changes nothing.
			if ((defaultsMask & 8) != 0) {
				firstFlag = null;
			}

			if ((defaultsMask & 16) != 0) {
				secondFlag = null;
			}

			return service.fetchRestaurantTips(number, firstText, secondText, firstFlag, secondFlag, continuation);
		}
	}
}
