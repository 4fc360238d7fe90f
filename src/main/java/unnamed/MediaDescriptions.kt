/*
 * Builds accessibility content descriptions for media items and selection indicators from
 * localized strings. buildDescription combines a type label, a rounded duration for videos and a
 * capture time. formatDuration picks a seconds, minutes or hours template, and formatDateTime
 * renders a millisecond timestamp with a fixed Chinese-locale pattern. The View extensions assign
 * these strings to contentDescription.
 */
package unnamed

import android.content.Context
import android.view.View
import com.bytedance.creativex.mediaimport.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

val monthFormat = SimpleDateFormat(
    "yyyy年MMM",
    Locale.CHINA
)

fun View.setSelectionDescription(isSelected: Boolean) {
    contentDescription = if (isSelected) {
        context.resources.getString(R.string.image_select_indicator_select_description)
    } else {
        context.resources.getString(R.string.image_select_indicator_unselect_description)
    }
}

fun View.setMediaDescription(media: MediaItem) {
    contentDescription = buildDescription(context, media)
}

fun buildDescription(context: Context, media: MediaItem): String {
    val typeDescription = if (media.isVideo) {
        context.resources.getString(R.string.video_type_description)
    } else {
        context.resources.getString(R.string.image_type_description)
    }

    val durationDescription = if (media.isVideo) {
        // Milliseconds become whole seconds by rounding, so 1500 ms gives 2 and 1499 ms gives 1.
        context.resources.getString(R.string.description_video_duration) + formatDuration(
            context,
            (media.durationMs * 1f / 1000).roundToInt()
        )
    } else {
        ""
    }

    val timeDescription = context.resources.getString(R.string.description_time) + formatDateTime(
        media.timestampSeconds * 1000
    )

    return "$typeDescription, $durationDescription, $timeDescription"
}

// Formats a duration in seconds using the seconds, minutes or hours template
fun formatDuration(context: Context, duration: Int): String {
    // For 3725 s: s = 5, m = 2, h = 1, so the hour template gets 1, 2, 5.
    val s = duration % 60
    val m = duration / 60 % 60
    val h = duration / 3600

    return when {
        // Below 60 seconds only the seconds template applies, so 59 stays in seconds and 60 moves
        // to minutes.
        duration / 60 == 0 -> String.format(Locale.CHINA, context.resources.getString(R.string.description_sec_format), s)
        h == 0 -> String.format(Locale.CHINA, context.resources.getString(R.string.description_min_format), m, s)
        else -> String.format(Locale.CHINA, context.resources.getString(R.string.description_hour_format), h, m, s)
    }
}

fun formatDateTime(dateTime: Long): String {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = dateTime
    }

    return SimpleDateFormat(
        "yyyy年MM月dd日HH时mm分",
        Locale.CHINA
    ).format(calendar.time)
}
