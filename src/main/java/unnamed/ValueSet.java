/*
 * A read-only view of two int values and a text label.
 */
package unnamed;

public interface ValueSet {

    int getFirstValue();
    int getSecondValue();
    String getLabel();

}
