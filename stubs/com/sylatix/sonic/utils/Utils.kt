// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.utils

import android.content.Context
import android.media.AudioManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /** Media volume in percent. */
    fun volumeLevel(context: Context): Int {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max == 0) 0 else audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }

    fun getCurrentTimestampInUtc(): Long = System.currentTimeMillis()

    fun convertFormattedToDate(formatted: String): Date =
        SimpleDateFormat(DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(formatted)!!

    fun removeTimeFromCalendar(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    fun getNextMonthDayOneFromTheDate(from: Calendar): Calendar = (from.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, 1)
    }

    fun getNextQuarterDayOneFromTheDate(from: Calendar): Calendar = (from.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, get(Calendar.MONTH) / 3 * 3)
        add(Calendar.MONTH, 3)
    }
}
