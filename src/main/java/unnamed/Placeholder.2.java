package unnamed;

/**
 * Empty class with no members beyond the default constructor.
 */
public class Placeholder {
}
