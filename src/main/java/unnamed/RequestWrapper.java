/*
 * Adapts a WrappedEntry to BaseEncodable by forwarding toPrimitive to it; the static factories
 * build or reuse wrappers, all going through wrap.
 */
package unnamed;

public class RequestWrapper extends BaseEncodable {
    private final WrappedEntry delegate;

    @Override
    public ErrorConstants toPrimitive() {
        return this.delegate.toPrimitive();
    }

    public WrappedEntry getDelegate() {
        return this.delegate;
    }

    public static RequestWrapper fromTagged(TaggedValue taggedValue, boolean useRequestQueue) {
        return wrap(WrappedEntry.fromTagged(taggedValue, useRequestQueue));
    }

    /**
     * Returns an existing RequestWrapper as is rather than nesting it, converts any other non-null
     * object with WrappedEntry.from, and returns null for null.
     */
    public static RequestWrapper wrap(Object obj) {
        if (obj instanceof RequestWrapper) {
            return (RequestWrapper) obj;
        }
        if (obj != null) {
            return new RequestWrapper(WrappedEntry.from(obj));
        }
        return null;
    }

    public static RequestWrapper fromExtensions(ExtensionSet extensionSet) {
        return wrap(ExtensionSet.getParsedValue(extensionSet, ExtensionKeys.REQUEST_WRAPPER));
    }

    public RequestWrapper(WrappedEntry entry) {
        this.delegate = entry;
    }

    /**
     * Leaves the ViewOscillatorElevationSet null by passing null to the two-argument constructor.
     */
    public RequestWrapper(EntryComponent component) {
        this(component, null);
    }

    public RequestWrapper(EntryComponent component, ViewOscillatorElevationSet viewOscillatorElevationSet) {
        this.delegate = new WrappedEntry(component, viewOscillatorElevationSet);
    }
}
