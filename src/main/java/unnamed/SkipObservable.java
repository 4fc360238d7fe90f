/*
 * Passes on a source's items after dropping the first count of them, and forwards completion and
 * errors unchanged. subscribeActual wraps each subscriber in a new SkippingObserver with its own
 * counter, so separate subscriptions skip independently. The observer also serves as the
 * downstream's disposable and passes dispose and isDisposed on to the upstream it stores in
 * onSubscribe.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SkipObservable<T> extends UpstreamObservable<T, T>
{
    final long count;

    public SkipObservable(UpstreamSource<T> source, long l)
    {
        super(source);
        this.count = l;
    }

    public void subscribeActual(StreamObserver<? super T> observer)
    {
        this.source.subscribe(new SkippingObserver(observer, this.count));
    }

    static final class SkippingObserver<T>
            implements StreamObserver<T>, StreamDisposable
    {
        final StreamObserver<? super T> downstream;
        long remaining;
        StreamDisposable upstream;

        SkippingObserver(StreamObserver<? super T> observer, long l)
        {
            this.downstream = observer;
            this.remaining = l;
        }

        public void dispose()
        {
            this.upstream.dispose();
        }

        public boolean isDisposed()
        {
            return this.upstream.isDisposed();
        }

        public void onComplete()
        {
            this.downstream.onComplete();
        }

        public void onError(Throwable paramThrowable)
        {
            this.downstream.onError(paramThrowable);
        }

        // drops items until the skip count is used up
        public void onNext(T t)
        {
            // With count 2 and items a, b, c: a and b lower remaining to 1 and then 0, and only c
            // reaches downstream.
            if (this.remaining != 0L)
                this.remaining = (-1L + this.remaining);
            else
                this.downstream.onNext(t);
        }

        public void onSubscribe(StreamDisposable disposable)
        {
            // validate rejects a second subscription, so upstream is assigned once and downstream
            // receives onSubscribe once.
            if (DisposableHelper.validate(this.upstream, disposable))
            {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
