/*
 * Collects a growing sequence of objects in arrays without copying them as it grows. The caller
 * fills an array, hands it to addChunk when it is full and gets back a larger empty one. It
 * finishes with toArray or addAllTo, passing the partly filled last array and how many entries it
 * holds. Completed chunks form a linked list from head to tail, and size adds up their full
 * lengths, so each chunk must be completely filled before it is handed over. Each finishing call
 * and each spare request resets the list, and obtainSpare or setSpare supplies the first array of
 * the next round.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.List;

public final class ChunkedObjectBuffer
{
	private static final int GROW_DOUBLE_LIMIT = 16384;
	private static final int GROW_QUARTER_LIMIT = 262144;
	/**
	 * Last node of the chunk list, so addChunk appends in constant time; it is null exactly when
	 * head is null.
	 */
	private ChunkNode<Object[]> tail;
	/**
	 * Reusable first array: created with 12 slots when absent, otherwise the last chunk of the
	 * previous round.
	 */
	private Object[] spare;
    /**
     * Total length of all listed chunks, not counting the caller's current array.
     */
    private int size;
    private ChunkNode<Object[]> head;

    /**
     * Resets the buffer and returns the array to fill first. After an earlier round this is that
     * round's last chunk, so it can be longer than 12.
     */
    public Object[] obtainSpare() {
        this.clear();
        if (this.spare == null) {
            this.spare = new Object[12];
        }
        return this.spare;
    }

    /**
     * Resets the buffer and copies the first n entries into the spare, replacing the spare when it
     * is too short. For example, n = 5 with no spare allocates 12 slots, and n = 40 with a 24-slot
     * spare allocates 40.
     */
    public Object[] setSpare(final Object[] array, final int n) {
        this.clear();
        if (this.spare == null || this.spare.length < n) {
            this.spare = new Object[Math.max(12, n)];
        }
        System.arraycopy(array, 0, this.spare, 0, n);
        return this.spare;
    }

    /**
     * Appends a completed chunk and returns a new, larger array for the next one:
     * doubled while small, grown by a quarter up to 262144, then the same size.
     */
    public Object[] addChunk(final Object[] array) {
        final ChunkNode<Object[]> node = new ChunkNode<>(array, null);
        if (this.head == null) {
            this.tail = node;
            this.head = node;
        }
        else {
            this.tail.setNext(node);
            this.tail = node;
        }
        final int length = array.length;
        this.size += length;
        int n;
        // Example: 12 becomes 24, 16384 becomes 20480 (16384 + 4096), and 300000 stays 300000.
        if (length < 16384) {
            n = length + length;
        }
        else {
            n = length;
            if (length < 262144) {
                n = length + (length >> 2);
            }
        }
        return new Object[n];
    }

    /**
     * Result length is size + n: every chunk in list order, then the first n entries of array.
     */
    public Object[] toArray(final Object[] array, final int n) {
        final int n2 = this.size + n;
        final Object[] array2 = new Object[n2];
        this.copyAllInto(array2, n2, array, n);
        this.clear();
        return array2;
    }

    public <T> T[] toArray(final Object[] array, final int n, final Class<T> clazz) {
        final int n2 = this.size + n;
        // Array.newInstance gives the result the runtime component type clazz, so System.arraycopy
        // throws ArrayStoreException if a buffered element is not a clazz instance.
        final Object[] array2 = (Object[]) Array.newInstance(clazz, n2);
        this.copyAllInto(array2, n2, array, n);
        this.clear();
        return (T[])array2;
    }

    /**
     * Appends to list in the same order as toArray, then resets the buffer.
     */
    public void addAllTo(final Object[] array, final int n, final List<Object> list) {
        for (ChunkNode<Object[]> head = this.head; head != null; head = head.getNext()) {
            final Object[] array2 = head.getValue();
            for (int j = 0; j < array2.length; j++) {
                list.add(array2[j]);
            }
        }
        int i = 0;
        while (i < n) {
            list.add(array[i]);
            ++i;
        }
        this.clear();
    }

    public int spareCapacity() {
        if (this.spare == null) {
            return 0;
        }
        return this.spare.length;
    }

    public int size() {
        return this.size;
    }

    /** Keeps the last chunk as the spare array and drops all buffered chunks. */
    protected void clear() {
        if (this.tail != null) {
            this.spare = this.tail.getValue();
        }
        this.tail = null;
        this.head = null;
        this.size = 0;
    }

    /**
     * o is typed Object so it accepts the typed arrays from either toArray; n is the expected
     * total, n2 the count taken from array.
     */
    protected final void copyAllInto(final Object o, final int n, final Object[] array, final int n2) {
        ChunkNode<Object[]> node;
        int n3;
        Object[] chunk;
        int length;
        for (node = this.head, n3 = 0; node != null; node = node.getNext(), n3 += length) {
            chunk = node.getValue();
            length = chunk.length;
            System.arraycopy(chunk, 0, o, n3, length);
        }
        System.arraycopy(array, 0, o, n3, n2);
        // Since toArray passes n = size + n2, this fails only if size no longer matches the chunk
        // lengths; a destination that is too small throws from arraycopy first.
        if (n3 + n2 != n) {
            throw new IllegalStateException("Should have gotten " + n + " entries, got " + (n3 + n2));
        }
    }
}
