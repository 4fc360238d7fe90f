/*
 * Adds one LinkEntry, fixed at construction, to any Links passed to apply, through locals.with.
 */
package unnamed;

public class MLFramePropertyCreator implements LogManager {
    protected final LinkEntry bundle;

    @Override // unnamed.LogManager
    public Links apply(Links locals) {
        return locals.with(this.bundle);
    }

    public MLFramePropertyCreator(LinkEntry _bundle) {
        this.bundle = _bundle;
    }
}
