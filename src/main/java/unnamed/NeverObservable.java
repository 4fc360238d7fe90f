/*
 * Provides one shared observable that gives each subscriber a never-disposable and then emits no
 * items, error or completion.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class NeverObservable extends BaseObservable<Object> {
    public static final BaseObservable<Object> NEVER_INSTANCE = new NeverObservable();

    private NeverObservable() {

    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
