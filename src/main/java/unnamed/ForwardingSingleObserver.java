/*
 * Passes a single result or error straight through to the downstream observer. Each subscription
 * it receives replaces the one held in a caller-supplied shared reference, and the previous one is
 * not disposed.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingSingleObserver<T> implements SingleValueObserver<T> {
   final AtomicReference<DisposableResource> current;
   final SingleValueObserver<? super T> downstream;

   public ForwardingSingleObserver(AtomicReference<DisposableResource> current1, SingleValueObserver<? super T> downstream1) {
      this.current = current1;
      this.downstream = downstream1;
   }

   public void onSubscribe(DisposableResource d) {
      DisposableHelper.replace(this.current, d);
   }

   public void onSuccess(T value) {
      this.downstream.onSuccess(value);
   }

   public void onError(Throwable e) {
      this.downstream.onError(e);
   }
}
