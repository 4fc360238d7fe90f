/*
 * Each subscription gives the observer an empty disposable, then calls the supplier and sends the
 * throwable it returns through onError. If the supplier itself throws, FatalErrors checks that
 * throwable first, and otherwise it is delivered in its place.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ObservableErrorCallable<T> extends GenericObservable<T> {
   final Callable<? extends Throwable> supplier;

   public ObservableErrorCallable(Callable<? extends Throwable> errorSupplier) {
      this.supplier = errorSupplier;
   }

   @Override
   protected void subscribeActual(ValueObserver<? super T> observer) {
      observer.onSubscribe(DisposableFactory.empty());

      Throwable error;
      try {
         error = NullChecks.requireNonNull(this.supplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
      } catch (Throwable ex) {
         error = ex;
         FatalErrors.throwIfFatal(error);
      }

      observer.onError(error);
   }
}
