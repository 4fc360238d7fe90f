package unnamed;

/**
 * Transforms an {@link Input} of {@code T} into an object of type {@code R}.
 *
 * @param <T> The type parameter of the input.
 * @param <R> The type of object created.
 */
public interface Transformer<T, R> {
  /**
   * Called once per input; returns the R built from it.
   */
  R apply(Input<T> Extractor);
}
