/*
 * Wraps an encoded sequence as an entry: wrap returns an EncodedEntry unchanged, converts any
 * other non-null object through EncodedSequence.getInstance, and returns null for null.
 */
package unnamed;

public class EncodedEntry extends EncodedObject {
    public EncodedEntry(EncodedValue value) {
        super(value);
    }

    protected EncodedEntry(EncodedSequence sequence) {
        super(sequence);
    }

    public static EncodedEntry wrap(Object obj) {
        if (obj instanceof EncodedEntry) {
            return (EncodedEntry) obj;
        }
        if (obj != null) {
            return new EncodedEntry(EncodedSequence.getInstance(obj));
        }
        return null;
    }
}
