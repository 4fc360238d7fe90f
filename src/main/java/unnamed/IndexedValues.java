/*
 * Declares a contract that exposes a count and an int array of values.
 */
package unnamed;

public interface IndexedValues {
    int size();

    int[] values();
}
