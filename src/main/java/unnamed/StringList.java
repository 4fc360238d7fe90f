/*
 * Declares whole-array, ranged and indexed access to a collection of strings.
 */
package unnamed;

public interface StringList extends ItemCollection<String> {

    String[] getAll();

    boolean contains(String utf8);

    String[] range(int from, int to);

    String get(int index);

    int size();
}
