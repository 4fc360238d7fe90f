/*
 * Forwards each log message to CallDispatcher.instance in a one-element array, with fixed integers
 * and the current time cast to int.
 */
package unnamed;

import com.norvitix.mpsdk.models.log.MpSdkManagerLogHandler;

public final class SdkLogHandler implements MpSdkManagerLogHandler {
    @Override
    public final void onLog(String message) {
        CallDispatcher.instance.dispatch(new Object[]{message}, 453212993, -453212990, (int) System.currentTimeMillis());
    }
}
