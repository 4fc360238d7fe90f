/*
 * Wraps either a name or a sequence built from an arbitrary object, with a factory that converts
 * objects into field values.
 */
package unnamed;

public class FieldValue extends FieldValueBase {
    /**
     * Returns a FieldValue argument unchanged, wraps any other non-null object through
     * FieldSequence.from, and returns null for null.
     */
    public static FieldValue from(Object obj) {
        if (obj instanceof FieldValue) {
            return (FieldValue) obj;
        }
        if (obj != null) {
            return new FieldValue(FieldSequence.from(obj));
        }
        return null;
    }

    public FieldValue(FieldName name) {
        super(name);
    }

    protected FieldValue(FieldSequence sequence) {
        super(sequence);
    }
}
