/*
 * Fills in an EventRecord through chained calls, each forwarding one value to a single record made
 * in the constructor and returning the builder. The date starts as the construction time in epoch
 * milliseconds, and any later date call overwrites it.
 */
package unnamed;

import java.util.List;

public class EventRecordBuilder {

    private final EventRecord delegate;

    public EventRecordBuilder() {

        this.delegate = new EventRecord();
        // set the default date to now   
        this.date(System.currentTimeMillis());

    }

    public EventRecordBuilder date(long date) {
        delegate.setDate(date);
        return this;
    }

    public EventRecordBuilder path(String path) {
        delegate.setPath(path);
        return this;
    }


    public EventRecordBuilder type(String type) {
        delegate.addType(type);
        return this;
    }



    public EventRecordBuilder createCount(int create) {
        delegate.setCreateCount(create);
        return this;
    }

    public EventRecordBuilder deleteCount(int delete) {
        delegate.setDeleteCount(delete);
        return this;
    }


    public EventRecordBuilder types(List<String> types) {
        delegate.addTypes(types);
        return this;
    }

    public EventRecordBuilder label(String label) {
        delegate.setLabel(label);
        return this;

    }

    public EventRecordBuilder error(Throwable e) {
        delegate.setError(e);
        return this;
    }

    /**
     * Returns that same record rather than a copy, so builder calls made after build still change
     * it.
     */
    public EventRecord build() {
        return delegate;
    }
}
