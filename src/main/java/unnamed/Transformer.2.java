/*
 * Defines a single-method generic contract turning a Wrapper of T into an R, so lambdas can
 * implement it.
 */
package unnamed;

public interface Transformer<T, R> {
    R transform(Wrapper<T> input);
}
