/*
 * Wraps one action in an atomic reference so that it runs on the first dispose call only; a null
 * reference marks the disposable as disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionDisposable extends AtomicReference<Action> implements Disposable {
    private static final long serialVersionUID = 5718521705281392066L;

    public ActionDisposable(Action action) {
        super(action);
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }

    // Runs the action at most once; errors are passed on to both error handlers.
    @Override
    public void dispose() {
        Action andSet;
        // The plain get() skips the atomic swap once the reference is cleared, and getAndSet lets
        // exactly one concurrent caller receive the action.
        if (get() != null && (andSet = getAndSet(null)) != null) {
            try {
                andSet.run();
            } catch (Exception e) {
                ErrorPlugins.onError(e);
                ErrorHooks.onError(e);
            }
        }
    }
}
