package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract {@link UpstreamObserver} implementation that manages an internal {@link DisposableResource} so that
 * further resources can be added to it and disposed together with the upstream.
 *
 * @param <T> the received value type.
 */
public abstract class ResourceDisposable<T> implements UpstreamObserver<T>, DisposableResource {
	private final AtomicReference<DisposableResource> upstream = new AtomicReference<>();

	private final ResourceSet resources = new ResourceSet();

	public final void addResource(DisposableResource resource) {
		Checks.requireNonNull(resource, "resource is null");
		resources.add(resource);
	}

	/**
	 * Called once the single upstream {@link DisposableResource} is set via {@link #onSubscribe(DisposableResource)}.
	 */
	protected void onStart() {

	}

	@Override
	public final void onSubscribe(DisposableResource d) {
		// onStart runs only when setOnce returns true for this d.
		if (UpstreamHelper.setOnce(upstream, d, getClass())) {
			onStart();
		}
	}

	@Override
	public final void dispose() {
		// Added resources are disposed only when this call disposes the upstream, so repeated
		// dispose calls release them only once.
		if (DisposableHelper.dispose(upstream)) {
			resources.dispose();
		}
	}

	@Override
	public final boolean isDisposed() {
		// Reflects the upstream only; added resources are not checked.
		return DisposableHelper.isDisposed(upstream.get());
	}
}
