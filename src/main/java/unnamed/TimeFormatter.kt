package unnamed

import java.util.Locale

/**
 * Formats a video position or length for the players' time labels.
 */
object TimeFormatter {

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour up; 125400 gives "02:05". */
    @JvmStatic
    fun formatTime(ms: Int): String {
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }
}
