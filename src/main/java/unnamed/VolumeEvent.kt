/*
 * Carries an optional volume value, which is null when omitted.
 */
package unnamed

data class VolumeEvent(
    val volume: Float? = null,
)
