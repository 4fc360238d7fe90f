/*
 * advance moves this window's own offset in place. shifted and copy return new windows over the
 * same array, each with an independent offset, so advancing one leaves the others where they are,
 * while writes through any of them land in the same storage. Indexes outside the array throw
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

// View onto a shared int array, addressed relative to a movable offset.
final class IntArrayWindow {
    private final int[] data;
    private int offset;

    final void advance(int count) {
        this.offset += count;
    }

    final IntArrayWindow shifted(int element) {
        return new IntArrayWindow(this.data, this.offset + element);
    }

    final IntArrayWindow copy() {
        return new IntArrayWindow(this.data, this.offset);
    }

    final int putLong(int count, long cycles) {
        int truncated;

        // The narrowing cast keeps only the low 32 bits, so 0x1_0000_0005L is stored and returned
        // as 5.
        truncated = (int) cycles;
        int[] values = this.data;
        int base = this.offset;
        values[base + count] = truncated;

        return truncated;
    }

    final int putInt(int position, int value) {
        this.data[this.offset + position] = value;

        return value;
    }

    final int get(int number) {
        return this.data[this.offset + number];
    }

    IntArrayWindow(int[] provider, int initialPosition) {
        this.data = provider;
        this.offset = initialPosition;
    }

}
