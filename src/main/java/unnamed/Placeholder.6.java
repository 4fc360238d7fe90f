package unnamed;

/**
 * Has no fields or methods beyond the implicit default constructor.
 */
public class Placeholder {
}
