/*
 * Abstract base that stores a Delegate given at construction and exposes it through the
 * DelegateHolder interface.
 */
package unnamed;

public abstract class GearStrategyABR implements DelegateHolder {
    private Delegate delegate;

    @Override // unnamed.DelegateHolder
    public Delegate getDelegate() {
        return this.delegate;
    }

    protected GearStrategyABR(Delegate delegate) {
        this.delegate = delegate;
    }
}
