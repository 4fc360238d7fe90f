/*
 * Registers a caller's one-argument callback for the event given at construction. The untyped
 * entry point casts the handler to Function1. The typed method then passes the stored event, with
 * the callback wrapped in EventHook_getJSHierarchy, to isCompatVectorFromResourcesEnabled on the
 * object from getdefaultrequestcode.setCustomHttpHeaders().
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventHook<Param, Event extends setStartupModel<Param>> implements Hook {
    private final Event setCustomHttpHeaders;

    public EventHook(Event setCustomHttpHeaders) {
        this.setCustomHttpHeaders = setCustomHttpHeaders;
    }

    @Override
    public void setCustomHttpHeaders(getDefaultRequestCode getdefaultrequestcode, Object obj) {
        // The handler must be a Function1, or the cast throws ClassCastException.
        getPercentDownloaded(getdefaultrequestcode, (Function1) obj);
    }

    public void getPercentDownloaded(getDefaultRequestCode getdefaultrequestcode, Function1<? super Param, Unit> function1) {
        getdefaultrequestcode.setCustomHttpHeaders().isCompatVectorFromResourcesEnabled(setCustomHttpHeaders, new EventHook_getJSHierarchy(function1));
    }
}
