/*
 * Immutable pair of file paths, one for the duet video and one for its audio, with data-class
 * equality and copy.
 */
package unnamed

data class DuetConfig(
    val duetVideoPath: String,
    val duetAudioPath: String,
)
