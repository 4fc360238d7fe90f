/*
 * Passes a finished task's result to a ReportTask's onSuccess on the given executor, but only when
 * the task succeeded and was not canceled. cancel clears the listener under the same lock that
 * delivery takes. So once cancel has returned, a run still queued on the executor delivers
 * nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class OnSuccessCompletionListener<TResult> implements TaskCompletionListener<TResult> {

    private final Object lock = new Object();

    private ReportTask<TResult> listener;

    private Executor executor;

    @Override
    public final void onComplete(TaskResult<TResult> task) {
        if (!task.isSuccessful() || task.isCanceled()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    OnSuccessCompletionListener(Executor executor, ReportTask<TResult> listener){
        this.listener = listener;
        this.executor = executor;
    }
}
