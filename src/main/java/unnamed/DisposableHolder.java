/*
 * Keeps the last disposable given to accept or setDisposable; accept casts its argument, so other
 * types throw ClassCastException.
 */
package unnamed;

public final class DisposableHolder implements ThrowingConsumer {
    public DisposableResource disposable;

    @Override
    public void accept(Object obj) throws Exception {
        setDisposable((DisposableResource) obj);
    }

    public void setDisposable(DisposableResource disposable) throws Exception {
        this.disposable = disposable;
    }
}
