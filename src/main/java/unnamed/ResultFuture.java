/*
 * Abstract future that is both a Source and a Relay and Receiver of T. wrapAsExt returns this if
 * it is already a ResultFutureWrapper, and otherwise wraps it once, so repeated calls never nest
 * wrappers.
 */
package unnamed;

public abstract class ResultFuture<T> extends Source<T> implements Relay<T, T>, Receiver<T> {
    @UseResult
    public final ResultFuture<T> wrapAsExt() {
        ResultFuture<T> resultfuture = this;
        if (!(resultfuture instanceof ResultFutureWrapper)) {
            resultfuture = new ResultFutureWrapper<>(this);
        }
        return resultfuture;
    }

    public abstract boolean isSuccess();

    public abstract Throwable getError();

    public abstract boolean isCancelled();

    public abstract boolean isDone();
}
