package unnamed;

/**
 * Hands out a {@link CompletionCallback} and runs the tasks registered on its state once
 * {@link #complete()} is called.
 */
public class CompletionNotifier {
    private CompletionCallbackState state;

    public CompletionNotifier() {
        this.state = new CompletionCallbackState();
    }

    /**
     * @return the callback backed by this notifier's state.
     */
    public CompletionCallback getCallback() {
        return state;
    }

    /** Marks the state as completed and runs the registered tasks. */
    public void complete() {
        // Reads the state once so the completed check and the locked section both act on the same
        // instance.
        CompletionCallbackState copy = this.state;
        // Don't bother with the lock if already complete
        if (copy.completed) {
            return;
        }
        // The flag is set and the tasks run while the state's lock is held.
        synchronized (copy.lock) {
            if (copy.completed) {
                return;
            }
            copy.completed = true;
            for (Runnable runnable : copy.completionTasks) {
                runnable.run();
            }
        }
    }
}
