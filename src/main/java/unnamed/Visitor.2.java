/*
 * Receives one record at a time and returns a boolean for it.
 */
package unnamed;

public interface Visitor {

    boolean accept(Visitable record);
}
