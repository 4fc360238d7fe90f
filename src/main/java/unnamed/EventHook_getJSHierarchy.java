/*
 * One-argument function that forwards its argument to the wrapped Function1 and returns Unit,
 * discarding the wrapped function's own result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EventHook_getJSHierarchy extends Lambda implements Function1 {
    final Function1 valGetJSHierarchy;

    EventHook_getJSHierarchy(Function1 function1) {
        super(1);
        this.valGetJSHierarchy = function1;
    }

    @Override
    public Object invoke(Object obj) {
        getPercentDownloaded(obj);
        return Unit.INSTANCE;
    }

    public final void getPercentDownloaded(Object it) {
        // Exceptions from the wrapped function reach the caller of invoke unchanged.
        this.valGetJSHierarchy.invoke(it);
    }
}
