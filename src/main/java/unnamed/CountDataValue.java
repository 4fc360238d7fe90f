/*
 * Immutable holder of one long count. It equals any Counts.CountData whose count() matches, not
 * only instances of this class.
 */
package unnamed;

final class CountDataValue extends Counts.CountData {
    private final long count;

    CountDataValue(long count) {
        this.count = count;
    }

    @Override
    public long count() {
        return count;
    }

    @Override
    public String toString() {
        return "CountData" + "{"
                + "count=" + count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Counts.CountData) {
            Counts.CountData that = (Counts.CountData) o;
            return (this.count == that.count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the upper 32 bits into the lower ones, and the compound assignment keeps only the
        // low int bits. For count 5, h$ becomes 1000003 ^ 5 = 1000006.
        h$ ^= (count >>> 32) ^ count;
        return h$;
    }

}
