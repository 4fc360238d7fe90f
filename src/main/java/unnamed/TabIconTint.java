/*
 * Adds no behavior to ValueHolder; only the type distinguishes the held value.
 */
package unnamed;

public class TabIconTint extends ValueHolder {
    public TabIconTint(Object value) {
        super(value);
    }
}
