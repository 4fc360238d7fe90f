package unnamed;

/**
 * Declares no fields or methods; it has nothing to configure.
 */
public class Placeholder {
}
