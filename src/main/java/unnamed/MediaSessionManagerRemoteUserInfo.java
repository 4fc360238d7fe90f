/*
 * Holds a ThrowingAction as the value of a ValueDisposable and runs it through runAction when the
 * disposable reports disposal.
 */
package unnamed;

/**
 * Runs the held action once when disposed.
 */
final class MediaSessionManagerRemoteUserInfo extends ValueDisposable {
    private static final long serialVersionUID = -8219729196779211169L;
    MediaSessionManagerRemoteUserInfo(ThrowingAction actual) {
        super(actual);
    }

    @Override
    protected void onDisposed(Object value) {
        runAction((ThrowingAction) value);
    }

    protected void runAction(ThrowingAction action) {
        try {
            action.run();
        } catch (Throwable e) {
            // Anything the action throws goes through ExceptionWrapper.wrapOrThrow, and the result
            // is thrown, so callers of dispose see it unchecked.
            throw ExceptionWrapper.wrapOrThrow(e);
        }
    }
}
