/*
 * Adapts a gRPC Context to ContextHandle so that it can be copied and later restored.
 */
package unnamed;

import io.grpc.Context;

class GrpcContextHandle implements ContextHandle {
    private final Context context;

    public GrpcContextHandle(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    @Override // unnamed.ContextHandle
    public ContextHandle copy() {
        return new GrpcContextHandle(context.getAuthRequestContext());
    }

    @Override // unnamed.ContextHandle
    public void restore(ContextHandle other) {
        // The other handle must also be of this class, or the cast throws.
        GrpcContextHandle that = (GrpcContextHandle) other;
        // Detaches this context and makes the other handle's context current again.
        context.detach(that.context);
    }
}
