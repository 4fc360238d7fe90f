/*
 * Forwards each screen name to CallDispatcher.instance in a one-element array, with fixed integers
 * and the current time cast to int.
 */
package unnamed;

import com.norvitix.mpsdk.models.track.MpSdkManagerScreenHandler;

public final class ScreenTrackHandler implements MpSdkManagerScreenHandler {
    @Override
    public final void onPage(String screenName) {
        CallDispatcher.instance.dispatch(new Object[]{screenName}, -151257176, 151257177, (int) System.currentTimeMillis());
    }
}
