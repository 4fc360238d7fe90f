package unnamed;

/**
 * Maps a Tag to the element it resolves to.
 */
public interface TagResolver {
    /**
     * Resolves a Tag.
     *
     * @param tag tag to resolve
     * @return the resolved element
     */
    ResolvedElement resolve(Tag tag);
}
