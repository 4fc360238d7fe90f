/*
 * Turns arbitrary objects into a StructureBase: existing instances come back unchanged, other
 * non-null objects are converted through SequenceData.getInstance, and null gives null.
 */
package unnamed;

public class ClosingFutureWrapper extends StructureBase {
    public static StructureBase wrap(Object object) {
        if (object instanceof StructureBase) {
            return (StructureBase) object;
        }
        if (object != null) {
            return new ClosingFutureWrapper(SequenceData.getInstance(object));
        }
        return null;
    }

    public ClosingFutureWrapper(StructureHeader header, StructureBody body) {
        super(header, body);
    }

    protected ClosingFutureWrapper(SequenceData sequence) {
        super(sequence);
    }

};
