/*
 * Wraps arbitrary objects as a SequenceValue backed by a ValueSequence.
 */
package unnamed;

public class WrappedValue extends SequenceValue {
    /**
     * Returns a WrappedValue unchanged, wraps any other non-null object via ValueSequence.from,
     * and returns null for null.
     */
    public static WrappedValue wrap(Object wrappedObject) {
        if (wrappedObject instanceof WrappedValue) {
            return (WrappedValue) wrappedObject;
        }
        if (wrappedObject != null) {
            return new WrappedValue(ValueSequence.from(wrappedObject));
        }
        return null;
    }

    public WrappedValue(ValueElement obj) {
        super(obj);
    }

    protected WrappedValue(ValueSequence object) {
        super(object);
    }
}
