/*
 * Wraps a TransactionCallback so that each of its five callbacks is passed to the current delegate
 * and then drops the reference, so setDelegate must be called again before the next callback.
 */
package unnamed;

import org.emvco.threeds.core.TransStatus;

/**
 * Forwards each callback to the current delegate and then releases it,
 * so that a delegate receives at most one callback.
 */
public class OneShotDelegate implements TransactionCallback {
    /**
     * Public and mutable; it stays null from the end of any callback until the next setDelegate
     * call.
     */
    public TransactionCallback delegate;

    public void setDelegate(TransactionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete(String transactionId, TransStatus status) {
        // A callback that arrives while delegate is null throws NullPointerException.
        delegate.onComplete(transactionId, status);
        // The delegate is cleared only after it returns, so if it throws, the reference stays set.
        delegate = null;
    }

    @Override
    public void onFailure(String transactionId, Exception exception) {
        delegate.onFailure(transactionId, exception);
        delegate = null;
    }

    @Override
    public void onCancel(String transactionId, TransStatus status) {
        delegate.onCancel(transactionId, status);
        delegate = null;
    }

    @Override
    public void onTimeout(String transactionId) {
        delegate.onTimeout(transactionId);
        delegate = null;
    }

    @Override
    public void onError(String transactionId, TransStatus status) {
        delegate.onError(transactionId, status);
        delegate = null;
    }
}
