package unnamed;

/**
 * Supplies a client together with a primary and a fallback renderer list.
 */
public interface RendererSource {
    /**
     * Returns the associated {@link ClientLibraryUtils}.
     *
     * @return The associated {@link ClientLibraryUtils}.
     */
    ClientLibraryUtils getClient();

    RendererList getPrimaryList();

    RendererList getFallbackList();
}
