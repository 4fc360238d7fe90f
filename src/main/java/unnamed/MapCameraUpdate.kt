package unnamed

/**
 * A camera move to hand to MapController.moveCamera/animateCamera (CameraUpdates makes them;
 * CameraUpdateWrapper holds the Google one).
 */
interface MapCameraUpdate
