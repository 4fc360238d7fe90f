/*
 * Fluent settings that forward each value to the object returned by
 * LiveEventBusCore.isCompatVectorFromResourcesEnabled(). Every setter returns this, so calls can
 * be chained.
 */
package unnamed;

import android.content.Context;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.utils.AppUtils;

public class EventBusConfig
{
    public EventBusConfig setObserverAlwaysActive(final boolean active) {
        LiveEventBusCore.isCompatVectorFromResourcesEnabled().getJSHierarchy(active);
        return this;
    }
    
    public EventBusConfig setLoggingEnabled(final boolean enabled) {
        LiveEventBusCore.isCompatVectorFromResourcesEnabled().getPercentDownloaded(enabled);
        return this;
    }
    
    /**
     * Hands the context to AppUtils first, then calls getJSHierarchy() with no argument on the
     * core object, so that call runs only after the context has been passed on.
     */
    public EventBusConfig setContext(final Context context) {
        AppUtils.getPercentDownloaded(context);
        LiveEventBusCore.isCompatVectorFromResourcesEnabled().getJSHierarchy();
        return this;
    }
    
    public EventBusConfig setLogger(final EventBusLogger logger) {
        LiveEventBusCore.isCompatVectorFromResourcesEnabled().getPercentDownloaded(logger);
        return this;
    }
    
    public EventBusConfig setAutoClear(final boolean autoClear) {
        LiveEventBusCore.isCompatVectorFromResourcesEnabled().setCustomHttpHeaders(autoClear);
        return this;
    }
}
