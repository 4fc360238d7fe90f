/*
 * Adapts a pipeline callback to the user's suspending interceptor. Each invoke creates a new
 * instance holding the context, then runs its state machine. The first step builds a new
 * setHeadersokhttp, reads a value from the context and calls the interceptor with both and itself
 * as continuation. getPercentDownloaded holds the resume state, and getAuthRequestContext holds
 * the context.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

final class InterceptHook_getAuthRequestContext extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    private Object getAuthRequestContext;
    /**
     * Resume state: 0 before the first step, 1 once the interceptor has been called. Any other
     * value means resume before invoke.
     */
    int getPercentDownloaded;
    final Function3<setHeadersokhttp, PoiModelTopicModel1, Continuation<? super Unit>, Object> valIsCompatVectorFromResourcesEnabled;

    InterceptHook_getAuthRequestContext(Function3<? super setHeadersokhttp, ? super PoiModelTopicModel1, ? super Continuation<? super Unit>, ? extends Object> function3, Continuation<? super InterceptHook_getAuthRequestContext> continuation) {
        super(3, (Continuation) continuation);
        this.valIsCompatVectorFromResourcesEnabled = (Function3) function3;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // obj must be a dataStoredefault and obj2 a PoiModelTopicModel1, or the casts throw.
        return getJSHierarchy((dataStoredefault) obj, (PoiModelTopicModel1) obj2, (Continuation) obj3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.getPercentDownloaded) {
            case 0:
                // Rethrows at once if a failure result was passed in to start.
                ResultKt.throwOnFailure(obj);
                dataStoredefault getauthrequestcontext = (dataStoredefault) this.getAuthRequestContext;
                Function3 function3 = this.valIsCompatVectorFromResourcesEnabled;
                final setHeadersokhttp headersokhttp = new setHeadersokhttp();
                // The interceptor's second argument comes from the context, not from the model
                // passed to invoke.
                Object compatVectorFromResourcesEnabled = getauthrequestcontext.isCompatVectorFromResourcesEnabled();
                // State advances before the call, so a resume after suspension lands in case 1.
                this.getPercentDownloaded = 1;
                // When the interceptor suspends, COROUTINE_SUSPENDED goes back to the caller and
                // the coroutine later resumes in case 1.
                if (function3.invoke(headersokhttp, compatVectorFromResourcesEnabled, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // On resume, a failure from the interceptor is rethrown here; otherwise the call
                // ends with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    public final Object getJSHierarchy(dataStoredefault<PoiModelTopicModel1, Unit> dataStoredefault, PoiModelTopicModel1 model, Continuation<? super Unit> continuation) {
        // A new instance per call keeps concurrent invocations from sharing context or state. The
        // model argument is not stored.
        InterceptHook_getAuthRequestContext interceptHook_getAuthRequestContext = new InterceptHook_getAuthRequestContext(this.valIsCompatVectorFromResourcesEnabled, (Continuation) continuation);
        interceptHook_getAuthRequestContext.getAuthRequestContext = dataStoredefault;
        // Runs the first step directly, with Unit as its input result.
        return interceptHook_getAuthRequestContext.invokeSuspend(Unit.INSTANCE);
    }
}
