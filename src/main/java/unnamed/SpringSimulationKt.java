/*
 * Defines a source of T values that registers observers accepting T or a supertype.
 */
package unnamed;

public interface SpringSimulationKt<T> {

    void observe(ValueObserver<? super T> observer);
}
