/*
 * Applies default arguments before calling RestaurantTipsService.fetchRestaurantTips. Mask bit 16
 * sets option to null and bit 32 sets otherOption to null. A non-null superMarker is rejected.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchRestaurantTipsDefaults {
    public static Object fetchRestaurantTips(RestaurantTipsService restaurantTipsService, boolean flag, int number, String text, String otherText, java.lang.Boolean option, java.lang.Boolean otherOption, Continuation continuation, int mask, Object superMarker) {
        // The rejection happens before any argument is read. A mask of 48 clears both options.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchRestaurantTips");
        } else if ((mask & 16) != 0) {
            option = null;
        }
        if ((mask & 32) != 0) {
            otherOption = null;
        }
        return restaurantTipsService.fetchRestaurantTips(flag, number, text, otherText, option, otherOption, continuation);
    }
}
