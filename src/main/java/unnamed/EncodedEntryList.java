/*
 * Wraps an EncodedSequence and presents its elements as EncodedEntry objects, converting each one
 * on demand. The getInstance factories accept an existing list, any object EncodedSequence can
 * convert, or a tagged object.
 */
package unnamed;

public class EncodedEntryList extends EncodableObject {
    private EncodedSequence delegate;

    @Override
    public EncodedPrimitive getDelegate() {
        return delegate;
    }

    /**
     * Builds a new array on each call by converting element i through EncodedEntry.getInstance, so
     * an empty sequence yields an empty array.
     */
    public EncodedEntry[] getEntries() {
        final int size = this.delegate.size();
        final EncodedEntry[] array = new EncodedEntry[size];
        for (int i = 0; i != size; ++i) {
            array[i] = EncodedEntry.getInstance(this.delegate.getObjectAt(i));
        }
        return array;
    }

    public static EncodedEntryList getInstance(final TaggedObject taggedObject, final boolean explicit) {
        return getInstance(EncodedSequence.getInstance(taggedObject, explicit));
    }

    /**
     * Returns the same instance when it is already a list, and null for null input.
     */
    public static EncodedEntryList getInstance(final Object o) {
        if (o instanceof EncodedEntryList) {
            return (EncodedEntryList)o;
        }
        if (o != null) {
            return new EncodedEntryList(EncodedSequence.getInstance(o));
        }
        return null;
    }

    private EncodedEntryList(final EncodedSequence delegate) {
        this.delegate = delegate;
    }

    public EncodedEntryList(final EncodableVector delegate) {
        this.delegate = new VectorSequence(delegate);
    }
}
