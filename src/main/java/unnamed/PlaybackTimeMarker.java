package unnamed;

/**
 * Empty marker interface.
 */
@ExtensionMarker
interface PlaybackTimeMarker {
}
