/*
 * Declares the queries and drain hook that a queue-draining observer exposes.
 */
package unnamed;

public interface QueueDrainObserver<T, U> {

    boolean isDone();

    Throwable getError();

    int requestFusion(int mode);

    void drain(Observer<? super U> children, T item);

    boolean isEmpty();

    boolean isCancelled();
}
