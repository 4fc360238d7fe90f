/*
 * A singleton source that completes every subscriber immediately without emitting a value. Its
 * call method returns null as the synchronous result.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyMaybe extends ReactiveSource<Object> implements ValueCallable<Object> {
    public static final ReactiveSource<Object> INSTANCE = new EmptyMaybe();

    private EmptyMaybe() {}

    @Override
    protected void subscribeActual(SourceObserver<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
