/*
 * Holds two algorithm identifiers with an integer between them and encodes them as a three-element
 * sequence in that order. from() returns null for null, returns an existing TripleHolder
 * unchanged, and otherwise parses the input and converts each position with that type's
 * fromObject.
 */
package unnamed;

/**
 * Sequence structure of exactly three elements.
 */
public class TripleHolder extends EncodableStructure
{
    private final AlgorithmId first;
    private final IntegerValue second;
    private final AlgorithmId third;

    @Override
    public PrimitiveValue toPrimitive() {
        EncodableList result = new EncodableList(3);
        result.add(first);
        result.add(second);
        result.add(third);
        return new SequenceValue(result);
    }

    public AlgorithmId getThird() { return third; }
    public IntegerValue getSecond() { return second; }
    public AlgorithmId getFirst() { return first; }

    public static TripleHolder from(Object src) {
        if (src == null) {
            return null;
        }
        if (src instanceof TripleHolder) {
            return (TripleHolder) src;
        }
        return new TripleHolder(ParsedSequence.fromObject(src));
    }

    public TripleHolder(AlgorithmId v1, IntegerValue v2,
            AlgorithmId v3)
    {
        first = v1;
        second = v2;
        third = v3;
    }

    /**
     * Convenience overload: a long such as 3 is wrapped as new IntegerValue(3) before the main
     * constructor runs.
     */
    public TripleHolder(AlgorithmId v1, long v2, AlgorithmId v3)
    {
        this(v1, new IntegerValue(v2), v3);
    }

    private TripleHolder(ParsedSequence seq) {
        // The length is checked before any conversion, so a two- or four-element sequence fails
        // with IllegalArgumentException.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("sequence size should 3");
        }
        first = AlgorithmId.fromObject(seq.elementAt(0));
        second = IntegerValue.fromObject(seq.elementAt(1));
        third = AlgorithmId.fromObject(seq.elementAt(2));
    }
}
