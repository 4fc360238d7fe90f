/*
 * Emits only the last bufferSize items of the source, and only after the source completes.
 * subscribeActual wraps each downstream observer in a buffering subscriber that is itself an
 * ArrayDeque. onNext appends to the deque and evicts the oldest items. onComplete drains them to
 * the downstream in arrival order and then completes. The subscriber is also the downstream's
 * disposable, so disposing it stops the drain and cancels the upstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayDeque;

public final class TakeLastObservable<T> extends UpstreamObservable<T, T> {
    final int bufferSize;

    public TakeLastObservable(StreamSource<T> source, int bufferSize) {
        super(source);
        this.bufferSize = bufferSize;
    }

    public void subscribeActual(StreamObserver<? super T> s) {
        this.source.subscribe(new SkipLastSubscriber<>(s, this.bufferSize));
    }

    static final class SkipLastSubscriber<T> extends ArrayDeque<T> implements StreamObserver<T>, StreamDisposable {
        private static final long serialVersionUID = 7240042530241604978L;
        /**
         * Volatile so a dispose from another thread is seen by the drain loop in onComplete.
         */
        volatile boolean cancelled;
        final int count;
        final StreamObserver<? super T> downstream;
        StreamDisposable upstream;

        SkipLastSubscriber(StreamObserver<? super T> actual, int count) {
            this.downstream = actual;
            this.count = count;
        }

        public void onSubscribe(StreamDisposable s) {
            // validate returns false when an upstream is already set, so the downstream receives
            // onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }

        // Keeps only the most recent items; the oldest is dropped once the buffer is full.
        public void onNext(T t) {
            // With count 3 and items 1 to 5, the deque ends as [3, 4, 5].
            if (this.count == size()) {
                poll();
            }
            offer(t);
        }

        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        // Emits the buffered items on completion unless disposed meanwhile.
        public void onComplete() {
            StreamObserver<? super T> observer = this.downstream;
            while (true) {
                if (this.cancelled) {
                    break;
                }
                T o = poll();
                // ArrayDeque rejects null elements, so a null from poll means the buffer is
                // drained.
                if (o == null) {
                    // Rechecked because the downstream may dispose during an onNext call, in which
                    // case no completion is sent.
                    if (!this.cancelled) {
                        observer.onComplete();
                    }
                    return;
                } else {
                    observer.onNext(o);
                }
            }
        }

        public void dispose() {
            // Calls after the first find the flag already set and do nothing.
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.dispose();
            }
        }

        public boolean isDisposed() {
            return this.cancelled;
        }
    }
}
