/*
 * Per-source observer that feeds values into a parent coordinator, identified by index. It either
 * hands each value over directly or lets the parent pull values from a fused queue. onSubscribe
 * must come first: it stores the upstream handle once, negotiates fusion and picks the queue. The
 * signal methods then report to the parent, which reads queue, fusionMode and done through the
 * accessors.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerQueueObserver<T> extends AtomicReference<DisposableResource> implements StreamObserver<T>, DisposableResource {
    private static final long serialVersionUID = -5417183359794346637L;

    final InnerObserverParent<T> parent;

    final int index;

    /**
     * Set only in onSubscribe and stays 0 unless fusion is granted; it decides whether onNext
     * passes the value on or just triggers a drain.
     */
    int fusionMode;

    ValueQueue<T> queue;

    /**
     * Volatile so the write is visible to a parent reading from another thread; set when
     * synchronous fusion finishes up front, or through setDone.
     */
    volatile boolean done;
    /**
     * 构造函数
     */
    public InnerQueueObserver(InnerObserverParent<T> parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubscribe(DisposableResource s) {
        // A later subscription is not accepted by setOnce, so fusion is negotiated at most once.
        if (DisposableHelper.setOnce(this, s)) {
            if (s instanceof FusionQueue) {
                FusionQueue qd = (FusionQueue) s;

                // 1: all values are already in the queue, 2: values arrive later
                int m = qd.requestFusion(3);
                if (m == 1) {
                    fusionMode = m;
                    queue = qd;
                    done = true;

                    parent.innerComplete(this);
                    return;
                }
                if (m == 2) {
                    fusionMode = m;
                    queue = qd;
                    return;
                }
            }

            // No fusion was granted, so this observer gets its own queue.
            queue = QueueHelper.createQueue(-index);
        }
    }

    @Override
    public void onNext(T t) {
        // 0: not fused, the value is handed to the parent
        if (fusionMode == 0) {
            parent.innerNext(this, t);
        } else {
            parent.drain();
        }
    }

    @Override
    public void onError(Throwable t) {
        parent.innerError(this, t);
    }

    @Override
    public void onComplete() {
        parent.innerComplete(this);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
    /**
     * getter方法
     *
     * @return boolean
     */
    public boolean isDone() {
        return done;
    }
    /**
     * setter方法
     */
    public void setDone() {
        this.done = true;
    }
    /**
     * getter方法
     *
     * @return ValueQueue<T>
     */
    public ValueQueue<T> queue() {
        return queue;
    }
    /**
     * getter方法
     *
     * @return int
     */
    public int fusionMode() {
        return fusionMode;
    }
}
