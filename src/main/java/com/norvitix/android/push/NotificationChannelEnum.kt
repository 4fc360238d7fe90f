/*
 * Lists two notification channels, each with a channel id, an importance level, a name string
 * resource, a description resource and a type id; Reminder uses high importance, News uses low,
 * and both pass -1 for the description.
 */
package com.norvitix.android.push

import androidx.core.app.NotificationManagerCompat
import com.norvitix.android.mobile.R

enum class NotificationChannelEnum(val id: String,
                                   val importance: Int,
                                   val channelNameRes: Int,
                                   val channelDescRes: Int,
                                   val typeId: Int) {
    Reminder("norvitix_channel_reminder",
        NotificationManagerCompat.IMPORTANCE_HIGH,
        R.string.android_notifiaction_setting_reminder,
        -1,
        2),
    News("norvitix_channel_news",
        NotificationManagerCompat.IMPORTANCE_LOW,
        R.string.android_notifiaction_setting_news,
        -1,
        1);
}
