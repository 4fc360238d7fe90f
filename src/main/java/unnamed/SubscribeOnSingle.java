/*
 * Subscribes to the source on the calling thread and moves delivery of its single result or error
 * onto the scheduler. SubscribeOnObserver acts as both the upstream observer and the downstream's
 * disposable. It first holds the upstream disposable, then swaps in the handle of the scheduled
 * delivery, so dispose cancels whichever one is current.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnSingle<T> extends VecNLETimeSpaceNodeSPtr_reserve<T> {
    final CustomTabsClient23<T> source;
    final setCrashed scheduler;

    static final class SubscribeOnObserver<T> extends AtomicReference<getChildren> implements UnicodeExtensionKeys3<T>, getChildren, Runnable {
        private static final long serialVersionUID = 3528003840217436037L;
        Throwable error;
        final UnicodeExtensionKeys3<? super T> downstream;
        final setCrashed scheduler;
        T value;

        SubscribeOnObserver(UnicodeExtensionKeys3<? super T> downstream, setCrashed scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(getChildren d) {
            // setOnce accepts only the first disposable, and the downstream receives this observer
            // only when that succeeds.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The value is stored before this observer is handed to the scheduler, so run can read
            // it. replace swaps in the new handle without disposing the upstream one.
            this.value = value;
            DisposableHelper.replace(this, this.scheduler.setCustomHttpHeaders(this));
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            DisposableHelper.replace(this, this.scheduler.setCustomHttpHeaders(this));
        }

        @Override
        public void run() {
            Throwable ex = this.error;
            // A stored error takes priority and goes to onError; otherwise the stored value goes
            // to onSuccess.
            if (ex != null) {
                this.downstream.onError(ex);
            } else {
                this.downstream.onSuccess(this.value);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((getChildren) get());
        }
    }

    public SubscribeOnSingle(CustomTabsClient23<T> source, setCrashed scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void getPercentDownloaded(UnicodeExtensionKeys3<? super T> s) {
        this.source.setCustomHttpHeaders(new SubscribeOnObserver<>(s, this.scheduler));
    }
}
