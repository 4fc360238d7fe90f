package unnamed;

/**
 * Declares no fields or methods, so every instance holds no state.
 */
public class EmptyPlaceholder {}
