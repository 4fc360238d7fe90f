/*
 * Wraps an EventSource as an observable. Each subscriber gets its own SubscribeObserver, which
 * passes itself downstream as the disposable and forwards only onError or onComplete. After a
 * terminal signal or dispose, downstream is cleared, so at most one terminal event reaches the
 * subscriber.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SourceObservable extends ObservableBase {
   final EventSource source;

   public SourceObservable(EventSource source) {
      this.source = source;
   }

   @Override
   protected void subscribeActual(EventObserver anchor) {
      this.source.subscribe(new SubscribeObserver(anchor));
   }

   static final class SubscribeObserver implements EventObserver, DisposableResource {
      EventObserver downstream;
      DisposableResource upstream;

      SubscribeObserver(EventObserver downstream) {
         this.downstream = downstream;
      }

      @Override
      public void dispose() {
         this.downstream = null;
         this.upstream.dispose();
         this.upstream = DisposableHelper.DISPOSED;
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onSubscribe(DisposableResource d) {
         // validate accepts d only while no upstream is set, so only the first onSubscribe is
         // forwarded downstream.
         if(DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public void onError(Throwable e) {
         // Setting upstream to DISPOSED first makes isDisposed report true once the stream has
         // ended.
         this.upstream = DisposableHelper.DISPOSED;
         EventObserver down = this.downstream;
         if(down != null) {
            this.downstream = null;
            down.onError(e);
         }

      }

      @Override
      public void onComplete() {
         this.upstream = DisposableHelper.DISPOSED;
         EventObserver down = this.downstream;
         if(down != null) {
            this.downstream = null;
            down.onComplete();
         }

      }
   }
}
