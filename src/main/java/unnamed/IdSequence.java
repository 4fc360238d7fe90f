/*
 * Wraps an ordered sequence of IdEntry items as an encodable object. It can be built from entries,
 * or parsed from any non-null object that ObjectSequence.getInstance accepts, and toPrimitive
 * returns the stored sequence itself.
 */
package unnamed;

public class IdSequence extends EncodableObject {
    private final ObjectSequence  sequence;

    public IdEntry[] getIds() {
        IdEntry[]    rv;

        // Each call builds a new array and converts every raw element through IdEntry.getInstance;
        // an empty sequence gives a zero-length array.
        rv = new IdEntry[sequence.size()];
        for (int i = 0; i != rv.length; i++) {
        rv[i] = IdEntry.getInstance(sequence.get(i));
        }

        return rv;
    }

    @Override
    public PrimitiveObject toPrimitive() {
        return sequence;
    }

    public static IdSequence from(Object obj) {
        if (obj instanceof IdSequence) {
            return ((IdSequence) obj);
        }

        // Null input returns null rather than throwing.
        if (obj != null) {
            return new IdSequence(ObjectSequence.getInstance(obj));
        }

        return null;
    }

    public IdSequence(IdEntry[] objs) {
        this.sequence = new SimpleSequence(objs);
    }

    public IdSequence(IdEntry obj) {
        this.sequence = new SimpleSequence(obj);
    }

    private IdSequence(ObjectSequence  seq) {
        this.sequence = seq;
    }
}
