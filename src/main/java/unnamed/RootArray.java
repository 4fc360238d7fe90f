/*
 * Holds a long value and an array of Root entries, and converts them to and from a two-element
 * sequence. buildPacket writes the value first and the roots second, and the private constructor
 * used by of reads them back in that same order. The roots array is copied on the way in and on
 * the way out, so callers never hold the internal array, although the Root elements themselves are
 * shared.
 */
package unnamed;

public class RootArray extends ContainerBase {

    private LongValue value = new LongValue(0L);

    private Root[] roots;

    @Override
    public Packet buildPacket() {
        // A capacity of 2 matches what the private constructor expects: the value at index 0 and
        // the roots at index 1.
        final ArrayBuilder builder = new ArrayBuilder(2);

        builder.add(this.value);
        builder.add(new RootsAdapter(this.roots));

        return new ArrayPacket(builder);
    }

    public int getValue() {
        return this.value.getValue();
    }

    public Root[] getRoots() {
        return copyRoots(this.roots);
    }

    /**
     * Returns the same instance for a RootArray and null for null. Any other object is parsed as a
     * list, and a list of any size other than 2 throws IllegalArgumentException.
     */
    public static RootArray of(Object object) {
        if (object instanceof RootArray) {
            return (RootArray) object;
        } else if (object != null) {
            return new RootArray(ValueList.of(object));
        } else {
            return null;
        }
    }

    /**
     * Makes a shallow copy, element by element. A null array throws NullPointerException when its
     * length is read.
     */
    private Root[] copyRoots(Root[] array) {
        final int length = array.length;
        final Root[] copy = new Root[length];
        for (int i = 0; i != length; ++i) {
            copy[i] = array[i];
        }
        return copy;
    }

    public RootArray(Root[] roots) {
        this.roots = copyRoots(roots);
    }

    private RootArray(ValueList sequence) {
        // An empty list gets its own message before the size check runs. For example, a list of
        // size 3 fails with "Incorrect sequence size: 3".
        if ((sequence == null) || (sequence.size() == 0)) throw new IllegalArgumentException("null or empty sequence passed.");
        else if (sequence.size() != 2) throw new IllegalArgumentException("Incorrect sequence size: " + sequence.size());

        this.value = LongValue.of(sequence.get(0));
        final ArrayView sequenceOfRoots = ArrayView.of(sequence.get(1));
        this.roots = new Root[sequenceOfRoots.length()];

        for (int i = 0; i != this.roots.length; ++i) {
            this.roots[i] = Root.of(sequenceOfRoots.get(i));
        }

    }
}
