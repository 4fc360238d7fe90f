package unnamed;

/**
 * Produce value.
 */
public interface ValueProvider {

    /**
     * Callers receive an untyped Object and cast it themselves.
     */
    Object get();
}
