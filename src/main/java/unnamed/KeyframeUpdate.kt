/*
 * Carries a keyframe time with nullable parent id and parameter strings.
 */
package unnamed

data class KeyframeUpdate(
    val parentId: String?,
    val time: Long,
    val param: String?
    )
