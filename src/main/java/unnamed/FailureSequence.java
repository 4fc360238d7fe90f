/*
 * Encodable wrapper around an array of FailureEntry that converts to and from a generic sequence
 * object. from returns an existing FailureSequence unchanged and null for null. Any other input it
 * parses entry by entry with FailureEntry.from. toPrimitive goes the other way by wrapping the
 * entries in an EncodedSequence. The array passes through ArrayUtil.copy on construction and in
 * getFailures.
 */
package unnamed;

public class FailureSequence extends EncodableObject {
    private final FailureEntry[] failures;

    @Override
    public ErrorConstants toPrimitive() {
        return new EncodedSequence(this.failures);
    }

    public FailureEntry[] getFailures() {
        return ArrayUtil.copy(this.failures);
    }

    public static FailureSequence ofModels(TaggedObject data, boolean isExplicit) {
        return from(SequenceObject.fromTagged(data, isExplicit));
    }

    public static FailureSequence from(Object obj) {
        if (obj instanceof FailureSequence) {
            return (FailureSequence) obj;
        }
        if (obj != null) {
            return new FailureSequence(SequenceObject.from(obj));
        }
        return null;
    }

    public FailureSequence(FailureEntry failure) {
        this.failures = new FailureEntry[]{failure};
    }

    public FailureSequence(FailureEntry[] failures) {
        this.failures = ArrayUtil.copy(failures);
    }

    private FailureSequence(SequenceObject seq) {
        this.failures = new FailureEntry[seq.size()];
        for (int i = 0; i != seq.size(); i++) {
            this.failures[i] = FailureEntry.from(seq.get(i));
        }
    }
}
