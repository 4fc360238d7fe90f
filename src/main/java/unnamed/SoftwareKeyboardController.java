/*
 * Action that passes its stored error to the host's target through
 * MutableIntervalList.dispatchError, but only when the host's listener is present and active.
 */
package unnamed;

public class SoftwareKeyboardController implements HostCallbacks.Action {
    public final Throwable error;

    @Override
    public void run(CallbackHost callbackHost) {
        if (callbackHost.getListener() != null && callbackHost.getListener().isActive()) {
            MutableIntervalList.dispatchError(callbackHost.getTarget(), this.error);
        }
    }

    public SoftwareKeyboardController(ActionOwner owner, Throwable error) {
        this.error = error;
    }
}
