package unnamed;

/**
 * Declares no fields, constructors or methods of its own.
 */
public class EmptyHolder {
}
