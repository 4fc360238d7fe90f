/*
 * Holds one swappable Disposable in an AtomicReference and delegates every update to RxJava's
 * DisposableHelper, so each swap or dispose is atomic.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceableDisposable implements Disposable {
   final AtomicReference<Disposable> resource;

   public ReplaceableDisposable() {
      this.resource = new AtomicReference<>();
   }

   public ReplaceableDisposable(Disposable initial) {
      this.resource = new AtomicReference<>(initial);
   }

   /**
    * Disposes the previous resource. Once this holder is disposed, next is disposed instead and
    * false is returned.
    */
   public boolean set(Disposable next) {
      return DisposableHelper.set(this.resource, next);
   }

   /**
    * Swaps without disposing the previous resource. Once this holder is disposed, next is disposed
    * and false is returned.
    */
   public boolean replace(Disposable next) {
      return DisposableHelper.replace(this.resource, next);
   }

   /**
    * Returns DisposableUtils.disposed() in place of the internal DISPOSED marker, so the marker
    * never reaches callers.
    */
   public Disposable get() {
      Disposable current = this.resource.get();
      if(current == DisposableHelper.DISPOSED) {
         current = DisposableUtils.disposed();
      }

      return current;
   }

   @Override
   public void dispose() {
      DisposableHelper.dispose(this.resource);
   }

   @Override
   public boolean isDisposed() {
      return DisposableHelper.isDisposed(this.resource.get());
   }
}
