package unnamed;

/**
 * Stand-in for the video template SDK's missing TalneNorIF (outside code, not served by any
 * registry): the SDK's native interface, told once its native libraries are loaded.
 */
public final class TalneNorIF {
    private static volatile boolean hasLoadedLibrary;

    private TalneNorIF() {
    }

    public static void setHasLoadedLibrary(boolean loaded) {
        hasLoadedLibrary = loaded;
    }
}
