/*
 * Converts a two-element structure to and from an encoded sequence. toPrimitive writes first and
 * then second into a two-slot vector, and the private sequence constructor reads them back from
 * positions 0 and 1, so both sides must keep the same order.
 */
package unnamed;

public class EncodablePair extends EncodableBase {
    private EncodableKey first;
    private ViewOscillatorElevationSet second;

    @Override // unnamed.EncodableBase
    public ErrorConstants toPrimitive() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.first);
        vector.add(this.second);
        return new EncodedSequence(vector);
    }

    public ViewOscillatorElevationSet getSecond() {
        return this.second;
    }

    public EncodableKey getFirst() {
        return this.first;
    }

    /**
     * An existing EncodablePair is returned as is, any other non-null object is parsed as a
     * sequence, and null is rejected.
     */
    public static EncodablePair getInstance(Object obj) {
        if (obj instanceof EncodablePair) {
            return (EncodablePair) obj;
        }
        if (obj != null) {
            return new EncodablePair(SequenceObject.getInstance(obj));
        }
        throw new IllegalArgumentException("null value in getInstance()");
    }

    private EncodablePair(SequenceObject sequence) {
        // Element 0 must be an EncodableKey or the cast fails; element 1 is stored uncast.
        this.first = (EncodableKey) sequence.elementAt(0);
        this.second = sequence.elementAt(1);
    }

    public EncodablePair(EncodableKey encodableKey, ViewOscillatorElevationSet viewOscillatorElevationSet) {
        this.first = encodableKey;
        this.second = viewOscillatorElevationSet;
    }
}
