package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableResourceObserver<T> implements EventObserver<T>, ResourceHandle {

    private final AtomicReference<ResourceHandle> upstream;
    private final ResourceList resources;

    public DisposableResourceObserver() {
        this.upstream = new AtomicReference<ResourceHandle>();
        this.resources = new ResourceList();
    }

    /**
     * Adds a resource to this observer.
     *
     * @param resource the resource to add, not null
     */
    public final void add(ResourceHandle resource) {
        NullChecks.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void onSubscribe(ResourceHandle d) {
        // onStart runs only when setOnce reports that this call stored the upstream.
        if (OnceHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the single upstream resource is set via onSubscribe.
     */
    protected void onStart() {
    }

    @Override
    public final void dispose() {
        // Added resources are released only by the call that actually disposed upstream, so
        // repeated dispose calls do not release them again.
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Reflects only the upstream state, not the added resources.
        return DisposableHelper.isDisposed(upstream.get());
    }
}
