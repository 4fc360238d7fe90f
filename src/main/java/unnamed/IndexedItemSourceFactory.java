/*
 * Builds an IndexedItemSource from a stored index and the event sink's current value, either
 * through a checked call or through a wrapper that rethrows I/O failures unchecked.
 */
package unnamed;

import java.io.IOException;
import errors.WrappedException;

public class IndexedItemSourceFactory implements UncheckedItemProvider,
        ItemProvider {
    private final int index;
    private final EventSink eventSink;

    /** Same as {@link #getItems()}, but rethrows I/O failures unchecked. */
    @Override
    public ItemSource getItemsUnchecked() {
        try {
            return this.getItems();
        } catch (IOException exception) {
            throw new WrappedException(exception.getMessage(), exception);
        }
    }

    @Override
    public ItemSource getItems() throws IOException {
        // Each call makes a new source and reads the sink's value at that moment, so later changes
        // to the sink reach only later calls.
        return new IndexedItemSource(this.index,
                this.eventSink.getValue());
    }

    IndexedItemSourceFactory(int index, EventSink eventSink) {
        this.index = index;
        this.eventSink = eventSink;
    }
}
