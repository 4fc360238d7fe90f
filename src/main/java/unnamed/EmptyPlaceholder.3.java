package unnamed;

/**
 * Declares no fields or methods; only the type itself can be used.
 */
public class EmptyPlaceholder {
}
