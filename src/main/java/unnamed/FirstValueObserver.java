/*
 * Keeps the first non-null item, then disposes the upstream and releases the latch. An error is
 * stored only if no value has arrived yet, but it releases the latch either way.
 */
package unnamed;

public final class FirstValueObserver<T> extends LatchObserverBase<T>
{
    public void onNext(T t)
    {
        if ((this.value == null))
        {
            this.value = t;
            upstream.dispose();
            countDown();
        }
    }

    public void onError(Throwable paramThrowable)
    {
        if ((this.value == null))
        {
            this.error = paramThrowable;
        }
        countDown();
    }
}
