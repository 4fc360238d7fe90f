/*
 * Reads three consecutive items from a ResourceSource when constructed, and the getters return
 * them as read.
 */
package unnamed;

import java.io.IOException;

public class ResourceHolder {
    private ComplexProperty complexProperty;
    private TagsAccessor tags;
    private ActivityListener listener;

    public ComplexProperty getComplexProperty() {
        return complexProperty;
    }

    public ActivityListener getListener() {
        return listener;
    }

    public TagsAccessor getTags() {
        return tags;
    }

    /**
     * The readNext order fixes the expected stream layout: a ComplexProperty, then an item
     * unwrapped for TagsAccessor, then a nested ResourceSource for the listener. An item of the
     * wrong type fails its cast, and IOException propagates.
     */
    public ResourceHolder(ResourceSource source) throws IOException {
        this.complexProperty = (ComplexProperty) source.readNext();
        this.tags = TagsAccessor.getInstance(source.readNext().unwrap());
        this.listener = new ActivityListener((ResourceSource) source.readNext());
    }
}
