package unnamed;

/**
 * Implemented by views that expose their media content.
 */
public interface PelvarixMediaView {
  /** Returns the media content component. */
  ContentComponent getMediaContent();
}
