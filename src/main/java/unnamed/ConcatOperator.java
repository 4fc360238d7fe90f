/*
 * Delays subscribing to one source until a trigger source first signals, then relays the other
 * source's events downstream. A single arbiter is given to downstream at subscription and receives
 * each stage's disposable in turn. After the trigger's first item or completion, its later signals
 * are ignored except errors, which go to the global error hook.
 */
package unnamed;

public final class ConcatOperator<T, U> extends BaseObservable<T> {
   final ReactiveSource<? extends T> other;
   final ReactiveSource<U> source;

   public ConcatOperator(ReactiveSource<? extends T> other, ReactiveSource<U> source) {
      this.other = other;
      this.source = source;
   }

   @Override
   public void subscribeActual(ReactiveObserver<? super T> s) {
      // Downstream gets the arbiter before any upstream exists, so the same handle serves both
      // stages.
      SwappableDisposable sd = new SwappableDisposable();
      s.onSubscribe(sd);
      FirstObserver fs = new FirstObserver(sd, s);
      this.source.subscribe(fs);
   }

   final class FirstObserver implements ReactiveObserver<U> {
      final ReactiveObserver<? super T> downstream;
      final SwappableDisposable arbiter;
      boolean done;

      FirstObserver(SwappableDisposable arbiter, ReactiveObserver<? super T> actual) {
         this.arbiter = arbiter;
         this.downstream = actual;
      }

      @Override
      public void onSubscribe(ReactiveDisposable s) {
         this.arbiter.replace(s);
      }

      @Override
      public void onNext(U t) {
         // An item is treated like completion, so a trigger emitting 1, 2, 3 subscribes to other
         // on 1 and drops 2 and 3.
         this.onComplete();
      }

      @Override
      public void onError(Throwable t) {
         // Once done is set, a trigger error can no longer reach downstream and is passed to
         // ErrorHooks instead.
         if(this.done) {
            ErrorHooks.onError(t);
         } else {
            this.done = true;
            this.downstream.onError(t);
         }

      }

      @Override
      public void onComplete() {
         // The first signal from the trigger source starts the subscription to the other source
         if(!this.done) {
            this.done = true;
            ConcatOperator.this.other.subscribe(new ConcatOperator.FirstObserver.SecondObserver());
         }

      }

      final class SecondObserver implements ReactiveObserver<T> {
         @Override
         public void onSubscribe(ReactiveDisposable s) {
            FirstObserver.this.arbiter.replace(s);
         }

         @Override
         public void onNext(T t) {
            FirstObserver.this.downstream.onNext(t);
         }

         @Override
         public void onError(Throwable t) {
            FirstObserver.this.downstream.onError(t);
         }

         @Override
         public void onComplete() {
            FirstObserver.this.downstream.onComplete();
         }
      }
   }
}
