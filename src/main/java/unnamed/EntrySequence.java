/*
 * Holds an encoded sequence and turns its elements into SequenceEntry objects only when toArray is
 * called. toPrimitive returns the held sequence itself.
 */
package unnamed;

/**
 * A typed wrapper for an array of items, adding additional methods
 */
public class EntrySequence extends EncodableObject {
    private final EncodedSequence elements;

    /**
     * Builds a new array on each call, converting the elements by position; an empty sequence
     * gives a zero-length array.
     */
    public SequenceEntry[] toArray() {
        SequenceEntry[] out = new SequenceEntry[elements.size()];
        for (int i = 0; i != out.length; i++) {
            out[i] = SequenceEntry.fromObject(elements.elementAt(i));
        }
        return out;
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return elements;
    }

    /**
     * An EntrySequence is returned unchanged, any other non-null object is converted through
     * EncodedSequence.fromObject, and null gives null.
     */
    public static EntrySequence wrap(Object obj) {
        if (obj instanceof EntrySequence) {
            return (EntrySequence)obj;
        }

        if (obj != null) {
            return new EntrySequence(EncodedSequence.fromObject(obj));
        }

        return null;
    }

    public EntrySequence(SequenceEntry[] elements) {
        this.elements = new DefiniteLengthSequence(elements);
    }

    public EntrySequence(SequenceEntry element) {
        this.elements = new DefiniteLengthSequence(element);
    }

    private EntrySequence(EncodedSequence vector) {
        this.elements = vector;
    }
}
