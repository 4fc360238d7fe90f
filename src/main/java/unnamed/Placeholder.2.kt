package unnamed

/**
 * Has no members, so only the type itself can be referred to.
 */
public final class Placeholder {
}
