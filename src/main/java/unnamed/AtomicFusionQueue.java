/*
 * Base class for fusion queues that also carry an AtomicInteger's atomic int value; both offer
 * variants are final and always throw UnsupportedOperationException, so subclasses cannot accept
 * values through them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFusionQueue<T> extends AtomicInteger implements FusionQueue<T> {

    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T value1, T value2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
