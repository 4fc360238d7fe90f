/*
 * Exposes one HeldValue fixed at construction, and offers no setter.
 */
package unnamed;

public class ValueHolder{
    private final HeldValue value;

    public HeldValue getValue() {
        return value;
    }

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
