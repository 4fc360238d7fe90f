/*
 * Counts a setting as private only when its level is 1.
 */
package unnamed

fun isPrivate(privacy: PrivacySetting): Boolean {
    return when (privacy.getLevel()) {
        1 -> true
        else -> false
    }
}
