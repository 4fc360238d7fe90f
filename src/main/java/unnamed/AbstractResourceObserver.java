/*
 * Base observer that holds its upstream handle and any extra resources added through add, and
 * disposes them together. onSubscribe stores the upstream at most once via UpstreamHelper.setOnce
 * and only then runs onStart, and isDisposed reflects the upstream slot alone.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractResourceObserver implements EventObserver, DisposableResource {
    private final AtomicReference<DisposableResource> upstream = new AtomicReference<>();
    private final ResourceGroup resources = new ResourceGroup();

    protected void onStart() {
    }

    public final void add(DisposableResource resource) {
        NullChecks.requireNonNull(resource, "resource is null");
        this.resources.add(resource);
    }

    @Override // unnamed.DisposableResource
    public final void dispose() {
        // The group is disposed only when disposing the upstream slot reports true, so repeated
        // dispose calls do not repeat it.
        if (DisposableHelper.dispose(this.upstream)) {
            this.resources.dispose();
        }
    }

    @Override // unnamed.DisposableResource
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(this.upstream.get());
    }

    @Override // unnamed.EventObserver
    public final void onSubscribe(DisposableResource d) {
        if (UpstreamHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }
}
