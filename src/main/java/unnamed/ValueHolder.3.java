/*
 * A mutable holder for one value of type T; the no-argument constructor leaves it null.
 */
package unnamed;

@RetainedType
public class ValueHolder<T> {
    private T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
