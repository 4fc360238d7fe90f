package unnamed;

/**
 * Marks the home activity for the helpers that only accept it (ads, point icons); nothing is
 * called through it.
 */
public interface HomeActivityCallbacks {
}
