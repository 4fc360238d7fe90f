/*
 * Exposes one text label, read through getLabel.
 */
package unnamed;

public interface Labeled {

    String getLabel();
}
