/*
 * Listener told either that a pending task was cancelled or that it completed.
 */
package unnamed;

public interface TaskListener<TResult> {
    void onCanceled();

    void onComplete(PendingTask<TResult> task);
}
