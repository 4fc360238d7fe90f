package unnamed;

/**
 * Marker interface.
 */
public interface HeaderMarker {
}
