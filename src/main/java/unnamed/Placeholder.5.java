package unnamed;

/**
 * Declares no members, so it holds no state and has no behavior.
 */
public class Placeholder {
}
