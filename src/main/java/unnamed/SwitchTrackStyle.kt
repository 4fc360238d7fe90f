/*
 * Value pair of an optional Int style and whether that style should be recorded.
 */
package unnamed

data class SwitchTrackStyle(
    val style: Int?,
    val shouldRecordStyle: Boolean
)
