// Stand-in for the HMS task implementation (com.huawei.hmf.tasks, not served), under its scrambled
// name: a finished task; getJSHierarchy adds a success or failure listener (called at once).
package unnamed;

import com.huawei.hmf.tasks.Task;

public class isShow<T> extends Task<T> {
    private final T result;
    private final Exception exception;

    private isShow(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> isShow<T> forException(Exception e) {
        return new isShow<>(null, e);
    }

    public isShow<T> getJSHierarchy(z0<T> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public isShow<T> getJSHierarchy(getDrawableIfKnown listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    @Override public boolean isComplete() { return true; }
    @Override public boolean isSuccessful() { return exception == null; }
    @Override public T getResult() { return result; }
    @Override public Exception getException() { return exception; }
}
