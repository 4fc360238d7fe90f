package unnamed;

/**
 * Implemented by objects whose state can be restored by calling reset().
 */
public interface Resettable {
    void reset();
}
