/*
 * Groups upstream elements into windows, each a ListBuffer that is emitted downstream as soon as
 * it opens and then fed elements until it holds count of them. subscribeActual picks a
 * single-window subscriber when count equals skip, and otherwise a deque-based one in which
 * windows may overlap or leave gaps. Disposing either subscriber only sets a flag, which stops new
 * windows from opening. The upstream is disposed once open windows are done: either when one
 * completes, or from run, which each window is given as its Runnable.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Splits the source into windows of up to count elements, opening a new window every skip elements.
 *
 * @param <T> the element type
 */
public final class BufferOperator<T>
        extends SourceBase<T, BaseObservable<T>> {
    /**
     * Maximum number of elements per window; a window closes as soon as it has received this many.
     */
    final long count;
    /**
     * Distance in elements between window starts; when equal to count, windows follow back to
     * back.
     */
    final long skip;
    /**
     * Capacity hint handed to ListBuffer.create for every window.
     */
    final int size;

    public BufferOperator(ObservableSource<T> source, long count, long skip, int size) {
        super(source);
        this.count = count;
        this.skip = skip;
        this.size = size;
    }

    @Override
    public void subscribeActual(Observer<? super BaseObservable<T>> observer) {
        if (count == skip) {
            source.subscribe(new ExactBufferSubscriber<>(observer, count, size));
        } else {
            source.subscribe(new SkipBufferSubscriber<>(observer, count, skip, size));
        }
    }

    static final class ExactBufferSubscriber<T>
            extends AtomicInteger
            implements Observer<T>, UpstreamDisposable, Runnable {

        private static final long serialVersionUID = -7481782523886138128L;
        /**
         * The window currently open, or null between windows.
         */
        ListBuffer<T> buffer;
        UpstreamDisposable upstream;

        final Observer<? super BaseObservable<T>> downstream;
        final long count;
        final int size;
        /**
         * Elements put into the current window; reset to 0 when it closes.
         */
        long index;

        volatile boolean cancelled;

        ExactBufferSubscriber(Observer<? super BaseObservable<T>> actual, long count, int size) {
            this.downstream = actual;
            this.count = count;
            this.size = size;
        }

        @Override
        public void onSubscribe(UpstreamDisposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            ListBuffer<T> b = buffer;

            // Opens a window lazily on the first element after the previous one closed, and emits
            // it before adding the element. Once cancelled, elements that arrive with no open
            // window are dropped.
            if (b == null && !cancelled) {
                b = ListBuffer.create(size, this);
                buffer = b;

                downstream.onNext(b);
            }

            if (b != null) {
                b.onNext(t);

                // With count 3 the window closes on the third element, and index returns to 0 so
                // the next element opens a fresh window.
                if (++index >= count) {
                    index = 0;
                    buffer = null;

                    b.onComplete();

                    // After cancellation no further window will open, so the upstream can be
                    // released.
                    if (cancelled) {
                        upstream.dispose();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            ListBuffer<T> b = buffer;
            // Fails the open window with the same error before notifying downstream.
            if (b != null) {
                buffer = null;
                b.onError(t);
            }
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            ListBuffer<T> b = buffer;
            if (b != null) {
                buffer = null;
                b.onComplete();
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void run() {
            if (cancelled) {
                upstream.dispose();
            }
        }
    }

    static final class SkipBufferSubscriber<T>
            extends AtomicBoolean
            implements Observer<T>, UpstreamDisposable, Runnable {
        private static final long serialVersionUID = 3366976432059579510L;

        final Observer<? super BaseObservable<T>> downstream;
        final long count;
        final long skip;
        final int size;

        /**
         * Open windows, oldest first; the head is the next to reach count because windows open in
         * order and all receive the same later elements.
         */
        final ArrayDeque<ListBuffer<T>> buffers;

        UpstreamDisposable upstream;

        /**
         * Counts windows created; run decrements it and disposes the upstream when it reaches zero
         * after cancellation.
         */
        final AtomicInteger wip = new AtomicInteger();

        /**
         * Zero-based position of the incoming element; a window opens whenever it is a multiple of
         * skip.
         */
        long index;
        /**
         * Elements received so far by the head window.
         */
        long produced;

        volatile boolean cancelled;

        SkipBufferSubscriber(Observer<? super BaseObservable<T>> actual, long count, long skip, int size) {
            this.downstream = actual;
            this.count = count;
            this.skip = skip;
            this.size = size;
            this.buffers = new ArrayDeque<>();
        }

        @Override
        public void onSubscribe(UpstreamDisposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            final ArrayDeque<ListBuffer<T>> bs = buffers;

            long i = index;
            long s = skip;

            // Example with count 3 and skip 2: elements 0, 2 and 4 open windows. At element 2
            // produced reaches 3, so the window holding 0..2 completes and produced drops to 1,
            // the count of the window opened at 2.
            if (i % s == 0L && !cancelled) {
                wip.getAndIncrement();

                ListBuffer<T> b = ListBuffer.create(size, this);
                bs.offer(b);
                downstream.onNext(b);
            }

            long p = produced + 1;

            for (ListBuffer<T> b : bs) {
                b.onNext(t);
            }

            if (p >= count) {
                bs.poll().onComplete();

                if (bs.isEmpty() && cancelled) {
                    upstream.dispose();
                    return;
                }
                // Subtracting skip turns the head's count into the next window's, since that
                // window opened skip elements later.
                produced = p - s;
            } else {
                produced = p;
            }

            index = i + 1;
        }

        @Override
        public void onError(Throwable t) {
            final ArrayDeque<ListBuffer<T>> bs = buffers;

            while (!bs.isEmpty()) {
                bs.poll().onError(t);
            }

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            final ArrayDeque<ListBuffer<T>> bs = buffers;

            while (!bs.isEmpty()) {
                bs.poll().onComplete();
            }

            downstream.onComplete();
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void run() {
            if (wip.decrementAndGet() == 0 && cancelled) {
                upstream.dispose();
            }
        }
    }
}
