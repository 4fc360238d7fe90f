/*
 * Holds a required Input and an optional Output, builds them into a sequence snapshot, and can
 * also build a pair from a one- or two-element sequence.
 */
package unnamed;

public class SourcePair
        extends BaseSource {

    public SourcePair(Input first) {
        this.first = first;
    }

    public SourcePair(Input first, Output second) {
        this.first = first;
        this.second = second;
    }

    private Input first;

    private Output second;

    public Output getSecond() {
        return second;
    }

    public Input getFirst() {
        return first;
    }

    @Override
    public Snapshot build() {
        Builder snap = new Builder();
        snap.add(this.first);
        // A pair built from one argument yields a one-element snapshot.
        if (this.second != null) {
            snap.add(this.second);
        }
        return new SequenceSnapshot(snap);
    }

    private SourcePair(SequenceReader seq) {
        // Only sizes 1 and 2 pass; element 0 goes through Input.of and element 1 is stored as it
        // is.
        if (seq.size() < 1 || seq.size() > 2)
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());

        this.first = Input.of(seq.next(0));
        this.second = seq.size() == 2 ? seq.next(1) : null;
    }

    public static SourcePair of(Object seq) {
        // An existing pair is returned unchanged, and null maps to null.
        if (seq instanceof SourcePair)
            return (SourcePair) seq;
        if (seq == null)
            return null;
        return new SourcePair(SequenceReader.wrap(seq));
    }
}
