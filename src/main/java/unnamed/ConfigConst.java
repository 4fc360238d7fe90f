package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

// Source that only hands out a disposable and never emits or completes.
public final class ConfigConst extends subDouble2<Object> {
    /**
     * It holds no state, so one shared instance serves every subscriber.
     */
    public static final ConfigConst INSTANCE = new ConfigConst();

    @Override
    protected void getJSHierarchy(beehiveOptionsPicker<? super Object> observer) {
        // Disposing this does nothing.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
