/*
 * Resubscribes to an upstream source each time it completes, and completes downstream once a
 * condition holds. Downstream gets one SubscriptionArbiter, and every resubscription reuses the
 * same subscriber, which passes each new upstream subscription to that arbiter. Items and errors
 * pass straight through, so an error ends the sequence without a retry.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryUntil<T> extends UpstreamObservable<T, T> {
   final BooleanSupplier condition;

   public ObservableRetryUntil(ObservableSource<T> source, BooleanSupplier condition) {
      super(source);
      this.condition = condition;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      SubscriptionArbiter sa = new SubscriptionArbiter();
      observer.onSubscribe(sa);
      (new ObservableRetryUntil.RetryUntilSubscriber<>(observer, this.condition, sa, this.source)).drain();
   }

   /**
    * The inherited AtomicInteger counts pending resubscriptions for drain.
    */
   static final class RetryUntilSubscriber<T> extends AtomicInteger implements Observer<T> {
      private static final long serialVersionUID = -7098360935104053232L;
      final Observer<? super T> downstream;
      final SubscriptionArbiter arbiter;
      final Publisher<? extends T> source;
      final BooleanSupplier condition;

      RetryUntilSubscriber(Observer<? super T> actual, BooleanSupplier condition, SubscriptionArbiter arbiter, Publisher<? extends T> source) {
         this.downstream = actual;
         this.arbiter = arbiter;
         this.source = source;
         this.condition = condition;
      }

      @Override
      public void onSubscribe(Subscription s) {
         this.arbiter.setSubscription(s);
      }

      @Override
      public void onNext(T t) {
         this.downstream.onNext(t);
      }

      @Override
      public void onError(Throwable t) {
         this.downstream.onError(t);
      }

      // Completes downstream once the condition holds, otherwise subscribes to the source again.
      @Override
      public void onComplete() {
         boolean b;
         try {
            b = this.condition.getAsBoolean();
         } catch (Throwable e) {
            // A condition that throws goes downstream as an error instead of triggering a retry,
            // once FatalErrors.throwIfFatal has had the chance to rethrow it.
            FatalErrors.throwIfFatal(e);
            this.downstream.onError(e);
            return;
         }

         if (b) {
            this.downstream.onComplete();
         } else {
            this.drain();
         }

      }

      // Resubscribes in a loop so that synchronous completions do not recurse.
      void drain() {
         if (this.getAndIncrement() == 0) {
            int missed = 1;

            do {
               this.source.subscribe(this);
               // If the source completes synchronously inside subscribe, the nested drain only
               // raises the counter from 1 to 2. Subtracting 1 then leaves 1, so the loop
               // subscribes once more.
               missed = this.addAndGet(-missed);
            } while(missed != 0);
         }

      }
   }
}
