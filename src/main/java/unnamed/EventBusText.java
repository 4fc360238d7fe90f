/*
 * Static-only holder whose get() returns the string produced by a chain of calls starting at
 * LiveEventBusCore; it cannot be instantiated.
 */
package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

public final class EventBusText  {

    public static String get() {
        return LiveEventBusCore.isCompatVectorFromResourcesEnabled().getPercentDownloaded.setCustomHttpHeaders();
    }

    private EventBusText() {
        // no instance
    }

}
