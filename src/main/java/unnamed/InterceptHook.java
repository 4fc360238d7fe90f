/*
 * Singleton hook that installs a suspending three-argument interceptor on the pipeline of
 * getdefaultrequestcode. The untyped entry point casts the handler to Function3. The typed method
 * registers a coroutine wrapper under the key from
 * AssetDataSource.setCustomHttpHeaders.getJSHierarchy().
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class InterceptHook implements Hook {
    /**
     * Single shared instance; the private constructor keeps others from being created.
     */
    public static final InterceptHook getAuthRequestContext = new InterceptHook();

    private InterceptHook() {
    }

    @Override
    public final void setCustomHttpHeaders(getDefaultRequestCode getdefaultrequestcode, Object obj) {
        getJSHierarchy(getdefaultrequestcode, (Function3) obj);
    }

    public final void getJSHierarchy(getDefaultRequestCode getdefaultrequestcode, Function3<? super setHeadersokhttp, ? super PoiModelTopicModel1, ? super Continuation<? super Unit>, ? extends Object> function3) {
        // The wrapper is made with a null continuation. Each of its invocations creates a fresh
        // copy bound to the caller's continuation.
        getdefaultrequestcode.getPipeline().isCompatVectorFromResourcesEnabled(AssetDataSource.setCustomHttpHeaders.getJSHierarchy(), new InterceptHook_getAuthRequestContext(function3, null));
    }
}
