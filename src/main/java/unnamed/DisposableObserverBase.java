package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract base-class to compose additional Disposable/Disposable instances into
 * and manage them freely regarding life-cycle.
 *
 * @param <T> the value type to receive
 */
public abstract class DisposableObserverBase<T> implements ObserverCallbacks<T>, DisposableHandle {

  /**
   * Holds the single upstream handle. It stays null until onSubscribe succeeds.
   */
  private final AtomicReference<DisposableHandle> upstream = new AtomicReference<DisposableHandle>();

  private final DisposableList resources = new DisposableList();

  /**
   * Adds a DisposableHandle
   *
   * @param resource the resource to add
   */
  public final void add(DisposableHandle resource) {
    ObjectUtils.requireNonNull(resource, "resource is null");
    resources.add(resource);
  }

  @Override
  public final void onSubscribe(DisposableHandle subscription) {
    // onStart runs only when setOnce accepts this handle. A rejected call does not run it.
    if (SubscriptionUtils.setOnce(upstream, subscription, getClass())) {
      onStart();
    }
  }

  @Override
  public final void dispose() {
    // Resources are disposed only by the call that disposes upstream. That call comes first and
    // returns true, so repeated calls do nothing.
    if (DisposableHelper.dispose(upstream)) {
      resources.dispose();
    }
  }

  @Override
  public final boolean isDisposed() {
    // Reflects upstream only, not the added resources.
    return DisposableHelper.isDisposed(upstream.get());
  }

  /**
   * Called once the single upstream DisposableHandle is set via onSubscribe.
   */
  protected void onStart() {
  }
}
