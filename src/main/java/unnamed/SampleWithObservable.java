/*
 * Emits the most recent source item each time a second observable, the sampler, signals, and drops
 * items that are replaced between signals. The main observer stores the latest item in itself as
 * an AtomicReference. Sampler signals travel through OtherObserver back to it, and it takes and
 * clears that item. When either stream ends, the other is disposed and downstream completes. With
 * emitLast set, a pending item goes out first, and a wip counter orders emission against
 * completion.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SampleWithObservable<T> extends Observable<T, T> {
   final boolean emitLast;
   final ObservableSource<?> sampler;

   public SampleWithObservable(ObservableSource<T> source, ObservableSource<?> sampler, boolean emitLast) {
      super(source);
      this.sampler = sampler;
      this.emitLast = emitLast;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      // Both the source and the sampler call into the downstream, possibly from different threads,
      // so it is wrapped in SerializedObserver first.
      SerializedObserver serialized = new SerializedObserver(observer);
      if (this.emitLast) {
         this.source.subscribe(new SampleWithObservable.SampleMainEmitLast(serialized, this.sampler));
      } else {
         this.source.subscribe(new SampleWithObservable.SampleMainNoLast(serialized, this.sampler));
      }

   }

   /**
    * Relays sampler signals to the main observer. Each item triggers a sample, while completion or
    * error ends the whole sequence.
    */
   static final class OtherObserver<T> implements Observer<Object> {
      final SampleWithObservable.SampleMainBase<T> main;

      OtherObserver(SampleWithObservable.SampleMainBase<T> main) {
         this.main = main;
      }

      @Override
      public void onComplete() {
         this.main.otherComplete();
      }

      @Override
      public void onError(Throwable error) {
         this.main.errorOther(error);
      }

      @Override
      public void onNext(Object value) {
         this.main.drain();
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         this.main.setOtherDisposable(disposable);
      }
   }

   /**
    * Its own AtomicReference value holds the latest unsampled source item, and null means nothing
    * is pending.
    */
   abstract static class SampleMainBase<T> extends AtomicReference<T> implements Observer<T>, Disposable {
      private static final long serialVersionUID = -3517602651313910099L;
      final AtomicReference<Disposable> otherDisposable = new AtomicReference();
      final Observer<? super T> downstream;
      final ObservableSource<?> sampler;
      Disposable upstream;

      SampleMainBase(Observer<? super T> downstream, ObservableSource<?> sampler) {
         this.downstream = downstream;
         this.sampler = sampler;
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this.otherDisposable);
         this.upstream.dispose();
      }

      void emit() {
         // Because of getAndSet(null), each stored item goes out at most once. If nothing new
         // arrived since the last sample, nothing is emitted.
         T value = this.getAndSet(null);
         if (value != null) {
            this.downstream.onNext(value);
         }

      }

      public void errorOther(Throwable error) {
         // A sampler error stops the source before the error is reported downstream.
         this.upstream.dispose();
         this.downstream.onError(error);
      }

      @Override
      public boolean isDisposed() {
         boolean disposed;
         // Disposal is judged from the sampler slot alone, which dispose, onComplete and onError
         // all set to DISPOSED.
         if (this.otherDisposable.get() == DisposableHelper.DISPOSED) {
            disposed = true;
         } else {
            disposed = false;
         }

         return disposed;
      }

      @Override
      public void onComplete() {
         DisposableHelper.dispose(this.otherDisposable);
         this.completeMain();
      }

      @Override
      public void onError(Throwable error) {
         DisposableHelper.dispose(this.otherDisposable);
         this.downstream.onError(error);
      }

      @Override
      public void onNext(T value) {
         // A newer item overwrites any unsampled one, so only the latest survives until the next
         // sampler signal.
         this.lazySet(value);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // Downstream receives this object as its Disposable before the sampler is subscribed. The
         // sampler is skipped if dispose already ran during that call and filled its slot.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
            if (this.otherDisposable.get() == null) {
               this.sampler.subscribe(new SampleWithObservable.OtherObserver(this));
            }
         }

      }

      public void otherComplete() {
         // On sampler completion the source is stopped first, and the subclass then decides
         // whether the pending item is still emitted.
         this.upstream.dispose();
         this.completeOther();
      }

      abstract void completeMain();

      abstract void completeOther();

      abstract void drain();

      boolean setOtherDisposable(Disposable disposable) {
         return DisposableHelper.setOnce(this.otherDisposable, disposable);
      }
   }

   /**
    * Variant for emitLast: a pending item is emitted before onComplete, whichever stream ends
    * first.
    */
   static final class SampleMainEmitLast<T> extends SampleWithObservable.SampleMainBase<T> {
      private static final long serialVersionUID = -3029755663834015785L;
      /**
       * Either completion path sets this, and the drain loop reads it to know when to finish.
       */
      volatile boolean done;
      /**
       * Counts drain and completion requests. Only the caller that raises it from zero does the
       * work, and later callers leave theirs to that caller's loop.
       */
      final AtomicInteger wip = new AtomicInteger();

      SampleMainEmitLast(Observer<? super T> downstream, ObservableSource<?> sampler) {
         super(downstream, sampler);
      }

      @Override
      void completeMain() {
         this.done = true;
         // If a drain is running, it will see done and complete. Otherwise the pending item is
         // emitted and completion happens here.
         if (this.wip.getAndIncrement() == 0) {
            this.emit();
            this.downstream.onComplete();
         }

      }

      @Override
      void completeOther() {
         this.done = true;
         if (this.wip.getAndIncrement() == 0) {
            this.emit();
            this.downstream.onComplete();
         }

      }

      @Override
      void drain() {
         if (this.wip.getAndIncrement() == 0) {

            while(true) {
               // done is read before emitting so that, once it is seen true, the item emitted in
               // the same pass is the last one. For example, drain raises wip from 0 to 1, then
               // completeMain sets done, raises wip to 2 and returns. Drain's decrement leaves 1,
               // so it loops again, sees done, emits the final item and completes.
               boolean isDone = this.done;
               this.emit();
               if (isDone) {
                  this.downstream.onComplete();
                  return;
               }

               if (this.wip.decrementAndGet() == 0) {
                  return;
               }
            }
         }

      }
   }

   /**
    * Variant without emitLast: completion drops any pending item, and each sampler signal emits at
    * once without a wip counter.
    */
   static final class SampleMainNoLast<T> extends SampleWithObservable.SampleMainBase<T> {
      private static final long serialVersionUID = -3029755663834015785L;

      SampleMainNoLast(Observer<? super T> downstream, ObservableSource<?> sampler) {
         super(downstream, sampler);
      }

      @Override
      void completeMain() {
         this.downstream.onComplete();
      }

      @Override
      void completeOther() {
         this.downstream.onComplete();
      }

      @Override
      void drain() {
         this.emit();
      }
   }
}
