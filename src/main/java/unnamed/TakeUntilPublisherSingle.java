/*
 * Delivers a single source's result unless a second stream emits, completes or fails first, in
 * which case the downstream gets a CancellationException or the stream's error. MainObserver holds
 * the source's disposable and an OtherSubscriber. Whichever side ends first swaps the state to
 * DISPOSED and cancels the other, so the downstream sees only one terminal signal and later errors
 * go to the global handler.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilPublisherSingle<T, U> extends SingleBase<T> {
   final SingleValueSource<T> source;
   final StreamSource<U> other;

   public TakeUntilPublisherSingle(SingleValueSource<T> source1, StreamSource<U> other1) {
      this.source = source1;
      this.other = other1;
   }

   @Override
   protected void subscribeActual(SingleValueObserver<? super T> observer) {
      TakeUntilPublisherSingle.MainObserver<T> parent = new TakeUntilPublisherSingle.MainObserver<T>(observer);
      observer.onSubscribe(parent);
      // The other stream is subscribed first. If it signals during subscribe, the parent is
      // already DISPOSED, and setOnce disposes the source's disposable when it arrives.
      this.other.subscribe(parent.other);
      this.source.subscribe(parent);
   }

   static final class MainObserver<T> extends AtomicReference<DisposableResource> implements SingleValueObserver<T>, DisposableResource {
      private static final long serialVersionUID = -622603812305745221L;
      final SingleValueObserver<? super T> downstream;
      final TakeUntilPublisherSingle.OtherSubscriber other;

      MainObserver(SingleValueObserver<? super T> downstream1) {
         this.downstream = downstream1;
         this.other = new TakeUntilPublisherSingle.OtherSubscriber(this);
      }

      public void dispose() {
         DisposableHelper.dispose(this);
         this.other.cancel();
      }

      public boolean isDisposed() {
         return DisposableHelper.isDisposed((DisposableResource)this.get());
      }

      public void onSubscribe(DisposableResource d) {
         DisposableHelper.setOnce(this, d);
      }

      public void onSuccess(T value) {
         this.other.cancel();
         // getAndSet checks and switches to DISPOSED in one atomic step, so a racing fail or
         // dispose cannot also signal downstream.
         if (this.getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
            this.downstream.onSuccess(value);
         }

      }

      public void onError(Throwable e) {
         this.other.cancel();
         // An error arriving after DISPOSED cannot go downstream, so it goes to the global handler
         // instead of being lost.
         if ((DisposableResource)this.get() == DisposableHelper.DISPOSED || this.getAndSet(DisposableHelper.DISPOSED) == DisposableHelper.DISPOSED) {
            ErrorHandlers.onError(e);
            return;
         }

         this.downstream.onError(e);
      }

      // Ends the single with an error once the other stream signals or fails first.
      void fail(Throwable e) {
         if ((DisposableResource)this.get() != DisposableHelper.DISPOSED) {
            DisposableResource previous = this.getAndSet(DisposableHelper.DISPOSED);
            if (previous != DisposableHelper.DISPOSED) {
               // previous is null if the source has not subscribed yet. Otherwise disposing it
               // stops the source.
               if (previous != null) {
                  previous.dispose();
               }

               this.downstream.onError(e);
               return;
            }
         }

         ErrorHandlers.onError(e);
      }
   }

   static final class OtherSubscriber extends AtomicReference<StreamSubscription> implements StreamSubscriber<Object> {
      private static final long serialVersionUID = 5170026210238877381L;
      final TakeUntilPublisherSingle.MainObserver<?> parent;

      OtherSubscriber(TakeUntilPublisherSingle.MainObserver<?> parent1) {
         this.parent = parent1;
      }

      public void onSubscribe(StreamSubscription s) {
         // Requests without limit because only the stream's first signal matters.
         SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
      }

      public void onNext(Object t) {
         // cancel returns true only for the call that moves the reference to CANCELLED, so later
         // items, or items after dispose, do not fail the parent again.
         if (SubscriptionHelper.cancel(this)) {
            this.parent.fail(new CancellationException());
         }

      }

      public void onError(Throwable t) {
         this.parent.fail(t);
      }

      public void onComplete() {
         // Skips the failure if dispose already cancelled this subscriber.
         if (this.get() != SubscriptionHelper.CANCELLED) {
            this.lazySet(SubscriptionHelper.CANCELLED);
            this.parent.fail(new CancellationException());
         }

      }

      public void cancel() {
         SubscriptionHelper.cancel(this);
      }
   }
}
