/*
 * Immutable value of three strings; equality compares all three.
 */
package unnamed

data class TextOptionData(
    val approve: String,
    val success: String,
    val complete: String
)
