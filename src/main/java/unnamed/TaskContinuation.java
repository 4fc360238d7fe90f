/*
 * Callback that maps a finished PendingTask to a further result, possibly throwing.
 */
package unnamed;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(PendingTask<TResult> task) throws Exception;
}
