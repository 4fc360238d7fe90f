/*
 * Holds a boolean set at construction and read through getValue.
 */
package unnamed;

public class BooleanValue implements BooleanSource {

    boolean value = false;

    public boolean getValue() {
        return value;
    }

    public BooleanValue(boolean value) {
        this.value = value;
    }

}
