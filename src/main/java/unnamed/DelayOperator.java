/*
 * Re-emits each upstream item and completion after a fixed delay on a worker from the given
 * scheduler. Errors are delayed too when delayError is set; otherwise they are scheduled with no
 * delay. Every event becomes a Runnable scheduled on one worker. The terminal tasks dispose that
 * worker after delivering their event.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.TimeUnit;

public final class DelayOperator<T> extends UpstreamObservable<T, T> {
   final long delay;
   final TimeUnit unit;
   final TaskScheduler scheduler;
   final boolean delayError;

   public DelayOperator(ReactiveSource<T> source, long delay, TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
      super(source);
      this.delay = delay;
      this.unit = unit;
      this.scheduler = scheduler;
      this.delayError = delayError;
   }

   @Override
   public void subscribeActual(ReactiveObserver<? super T> t) {
      // Downstream is wrapped only when delayError is false, the case in which an error is
      // scheduled with zero delay and can run ahead of items still waiting. With a 100 ms delay,
      // items at 0 and 10 ms are due at about 100 and 110 ms, but an error at 20 ms is due at
      // about 20 ms.
      ReactiveObserver<T> observer = (ReactiveObserver<T>)(this.delayError?t:new SerializedReactiveObserver<>(t));
      TaskScheduler.Worker w = this.scheduler.createWorker();
      // One worker is created per subscription and serves all of its scheduled events.
      this.source.subscribe(new DelayOperator.DelaySubscriber<>(observer, this.delay, this.unit, w, this.delayError));
   }

   static final class DelaySubscriber<T> implements ReactiveObserver<T>, ReactiveDisposable {
      final ReactiveObserver<? super T> downstream;
      final long delay;
      final TimeUnit unit;
      final boolean delayError;
      final TaskScheduler.Worker worker;
      ReactiveDisposable upstream;

      DelaySubscriber(ReactiveObserver<? super T> actual, long delay, TimeUnit unit, TaskScheduler.Worker worker, boolean delayError) {
         this.downstream = actual;
         this.delay = delay;
         this.unit = unit;
         this.worker = worker;
         this.delayError = delayError;
      }

      @Override
      public void onSubscribe(ReactiveDisposable d) {
         // DisposableHelper.validate accepts only the first upstream; a repeated onSubscribe is
         // rejected, so downstream sees onSubscribe at most once.
         if(DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this subscriber as its disposable, so cancelling reaches both
            // the upstream and the worker.
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public void onNext(T t) {
         // Each item gets its own task with the full delay measured from arrival, so the gaps
         // between items are kept.
         this.worker.schedule(new DelayOperator.DelaySubscriber.OnNext(t), this.delay, this.unit);
      }

      @Override
      public void onError(Throwable t) {
         // Errors are only delayed when delayError is set; otherwise they are delivered right away
         this.worker.schedule(new DelayOperator.DelaySubscriber.OnError(t), this.delayError?this.delay:0L, this.unit);
      }

      @Override
      public void onComplete() {
         this.worker.schedule(new DelayOperator.DelaySubscriber.OnComplete(), this.delay, this.unit);
      }

      @Override
      public void dispose() {
         // Upstream is disposed first so no new tasks are scheduled, then the worker is disposed.
         this.upstream.dispose();
         this.worker.dispose();
      }

      @Override
      public boolean isDisposed() {
         // Only the worker is checked, so this also turns true once a completion or error task has
         // run and disposed it.
         return this.worker.isDisposed();
      }

      final class OnComplete implements Runnable {
         @Override
         public void run() {
            // The finally block releases the worker even if the downstream handler throws.
            try {
               DelaySubscriber.this.downstream.onComplete();
            } finally {
               DelaySubscriber.this.worker.dispose();
            }

         }
      }

      final class OnError implements Runnable {
         private final Throwable error;

         OnError(Throwable error) {
            this.error = error;
         }

         @Override
         public void run() {
            try {
               DelaySubscriber.this.downstream.onError(this.error);
            } finally {
               DelaySubscriber.this.worker.dispose();
            }

         }
      }

      final class OnNext implements Runnable {
         private final T value;

         OnNext(T value) {
            this.value = value;
         }

         @Override
         public void run() {
            DelaySubscriber.this.downstream.onNext(this.value);
         }
      }
   }
}
