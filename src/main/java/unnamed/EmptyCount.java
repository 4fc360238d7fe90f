/*
 * A Count variant that equals every Counts.Count and always hashes to 1.
 */
package unnamed;

final class EmptyCount extends Counts.Count {

    public boolean equals(Object obj) {
        return obj == this || obj instanceof Counts.Count;
    }

    public String toString() {
        return "Count{}";
    }

    public int hashCode() {
        return 1;
    }
}
