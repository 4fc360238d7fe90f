/*
 * Turns any input into an IdentifiedValueEntry: an existing entry comes back unchanged, a plain
 * IdentifiedValue is rebuilt from its identifier and value, any other non-null object is parsed as
 * an encoded sequence, and null yields null.
 */
package unnamed;

public class IdentifiedValueEntry extends
        IdentifiedValue {
    public static IdentifiedValueEntry from(Object o) {
        if (o instanceof IdentifiedValueEntry) {
            // Returns the same instance, not a copy.
            return (IdentifiedValueEntry) o;
        }
        if (o instanceof IdentifiedValue) {
            IdentifiedValue v = (IdentifiedValue) o;
            return new IdentifiedValueEntry(v);
        }
        if (o != null) {
            return new IdentifiedValueEntry(
                    EncodedSequence.toSequence
                            (o));
        }

        return null;
    }

    public IdentifiedValueEntry(
            ObjectId objectId,
            EncodableValue value) {
        super(objectId, value);
    }

    private IdentifiedValueEntry(
            IdentifiedValue v) {
        super(v.getIdentifier(),
                v.getValue());
    }

    protected IdentifiedValueEntry(
            EncodedSequence seq) {
        super(seq);
    }
}
