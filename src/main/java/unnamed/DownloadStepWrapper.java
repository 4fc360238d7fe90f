/*
 * Wraps a StepEntry and forwards the set, listener and error-constant queries to it; instances
 * come from a listener and set, or from wrap.
 */
package unnamed;

public class DownloadStepWrapper extends BaseElement {
    private StepEntry delegate;

    public ViewOscillatorElevationSet getSet() {
        return delegate.getSet();
    }

    public DownloadStepWrapper(StepListener listener, ViewOscillatorElevationSet set) {
        delegate = new StepEntry(listener, set);
    }

    public static DownloadStepWrapper wrap(Object object) {
        if (object instanceof DownloadStepWrapper) {
            return (DownloadStepWrapper)object;
        }

        // An existing wrapper is returned as is and null yields null; any other object is
        // converted through ItemList.from and then StepEntry.fromItems.
        return object != null ? new DownloadStepWrapper(ItemList.from(object)) : null;
    }

    private DownloadStepWrapper(ItemList delegate) {
        this.delegate = StepEntry.fromItems(delegate);
    }

    public StepListener getListener() {
        return delegate.getListener();
    }

    @Override
    public ErrorConstants toErrorConstants() {
        return delegate.toErrorConstants();
    }
}
