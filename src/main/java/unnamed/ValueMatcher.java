/*
 * Predicate over values of type T that can also be cloned.
 */
package unnamed;

public interface ValueMatcher<T> extends Cloneable {
    Object clone();

    boolean matches(T t);
}
