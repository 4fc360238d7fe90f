// Stand-in for the HMS Tasks helper (not served), under its scrambled name: waits for a task.
package unnamed;

import com.huawei.hmf.tasks.Task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CharMatcherAscii {
    /** The task's result; a failed task throws its exception wrapped in ExecutionException. */
    public static <T> T isCompatVectorFromResourcesEnabled(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        if (!task.isComplete()) throw new TimeoutException();
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        return task.getResult();
    }
}
