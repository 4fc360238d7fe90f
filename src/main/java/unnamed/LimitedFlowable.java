/*
 * Passes at most limit items from the source downstream, then cancels the source and completes.
 * Each subscriber is wrapped in a TakeSubscriber. It counts down the remaining items and also
 * serves as the downstream's subscription. Its AtomicBoolean state records whether the first
 * request has already been handled.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicBoolean;

final public class LimitedFlowable<T> extends UpstreamFlowable<T, T> {
  final long limit;

  public LimitedFlowable(FlowSource<T> source, long limit) {
    super(source);
    this.limit = limit;
  }

  @Override
  protected void subscribeActual(FlowSubscriber<? super T> s) {
    source.subscribe(new TakeSubscriber<T>(s, limit));
  }

  static final class TakeSubscriber<T> extends AtomicBoolean implements SourceSubscriber<T>, FlowSubscription {

    private static final long serialVersionUID = -5636543848937116287L;
    final FlowSubscriber<? super T> downstream;
    final long limit;
    long remaining;
    FlowSubscription upstream;
    boolean done;

    TakeSubscriber(FlowSubscriber<? super T> actual, long limit) {
      this.downstream = actual;
      this.limit = limit;
      this.remaining = limit;
    }

    @Override
    public void onSubscribe(FlowSubscription s) {
      if (SubscriptionHelper.validate(this.upstream, s)) {
        this.upstream = s;

        // With a zero limit, the source is cancelled and downstream receives an empty completion
        // without ever getting this subscription.
        if (limit == 0) {
          s.cancel();
          done = true;
          EmptySubscription.complete(downstream);
        } else {
          downstream.onSubscribe(this);
        }
      }
    }

    @Override
    public void onNext(T t) {
      if (!done) {
        long r = remaining;
        // Worked example for limit 2: the first item has r=2 and left=1 and is forwarded. The
        // second has r=1 and left=0, so it is forwarded and then the source is cancelled and
        // downstream completes.
        long left = remaining = r - 1;
        if (r > 0) {
          boolean stop = left == 0;

          downstream.onNext(t);

          if (stop) {
            upstream.cancel();
            onComplete();
          }
        }
      }
    }

    @Override
    public void onError(Throwable t) {
      // After termination, a further error goes to the global hook instead of downstream.
      if (done) {
        ErrorHooks.onError(t);
        return;
      }

      done = true;

      upstream.cancel();

      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      if (!done) {
        done = true;

        downstream.onComplete();
      }
    }

    @Override
    public void request(long n) {
      if (!SubscriptionHelper.validate(n)) {
        return;
      }
      // Only the first request, and only if it is at least limit, becomes an unbounded upstream
      // request, because no more than limit items will pass anyway. Later or smaller requests go
      // upstream unchanged.
      if (get() || !compareAndSet(false, true) || n < limit) {
        upstream.request(n);
      } else {
        upstream.request(Long.MAX_VALUE);
      }
    }

    @Override
    public void cancel() {
      upstream.cancel();
    }
  }
}
