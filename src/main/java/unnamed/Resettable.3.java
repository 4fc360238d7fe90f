package unnamed;

/**
 * Implemented by objects that can return to their initial state.
 */
public interface Resettable {
    void reset();
}
