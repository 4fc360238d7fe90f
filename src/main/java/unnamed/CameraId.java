/*
 * Declares CameraId as a ScoreBase subtype with no members of its own.
 */
package unnamed;

public class CameraId extends ScoreBase {}
