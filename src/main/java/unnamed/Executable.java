package unnamed;

/**
 * A page that acts when its bottom-bar tab is tapped again, or when home opens at its tab (the
 * pages of HomePagerFragment; BookmarkFragment passes it on to its own pages).
 */
public interface Executable {
    void execute();
}
