/*
 * Wraps an encoded sequence made of a required PrimaryElement and an optional second
 * OptionalElement. fromObject turns an existing instance or any encoded sequence into this type.
 * toPrimitive writes the elements back as a sequence and leaves out the second element when it is
 * absent, so parsing and encoding match.
 */
package unnamed;

public class MLApplicationSetting1 extends EncodableObject {
    private final PrimaryElement runner;
    private OptionalElement embeddedStyling;

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * maps null to null.
     */
    public static MLApplicationSetting1 fromObject(Object obj) {
        if (obj instanceof MLApplicationSetting1) {
            return (MLApplicationSetting1) obj;
        }
        if (obj != null) {
            return new MLApplicationSetting1(EncodedSequence.fromObject(obj));
        }
        return null;
    }

    private MLApplicationSetting1(EncodedSequence sequence) {
        super();
        // The first element is read without a size check, so the sequence must hold at least one
        // element.
        this.runner = PrimaryElement.fromObject(sequence.elementAt(0));
        // The second element is optional
        if (sequence.size() > 1) {
            this.embeddedStyling = OptionalElement.fromObject(sequence.elementAt(1));
        }
    }

    public MLApplicationSetting1(PrimaryElement runner2, OptionalElement embeddedStyling2) {
        super();
        this.runner = runner2;
        this.embeddedStyling = embeddedStyling2;
    }

    public MLApplicationSetting1(PrimaryElement runner2, LogConstantsMpmInterceptor other) {
        super();
        this.runner = runner2;
        // Converts other to its primitive form, then reads that form as an OptionalElement.
        this.embeddedStyling = OptionalElement.fromObject(other.toPrimitive());
    }

    public MLApplicationSetting1(PrimaryElement runner2) {
        super();
        this.runner = runner2;
    }

    public PrimaryElement getRunner() {
        return this.runner;
    }

    public OptionalElement getEmbeddedStyling() {
        return this.embeddedStyling;
    }

    @Override
    public ErrorConstants toPrimitive() {
        // A capacity of 2 matches the most elements this sequence can hold.
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.runner);
        OptionalElement styling = this.embeddedStyling;
        if (styling != null) {
            vector.add(styling);
        }
        return new SequencePrimitive(vector);
    }
}
