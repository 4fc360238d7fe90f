/*
 * Creates notification channels from NotificationChannelEnum entries and picks a notification's
 * channel id. getChannelId prefers an explicit type, falls back to the notification id, and uses
 * News before Android O.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.norvitix.android.push.NotificationChannelEnum

object NotificationChannels {
    @JvmStatic
    fun createChannel(
        notificationManager: NotificationManager,
        channel: NotificationChannelEnum,
        context: Context
    ) {
        NotificationChannel(
            channel.id,
            context.getString(channel.channelNameRes),
            channel.importance
        ).apply {
            // -1 marks an entry with no description resource.
            if (channel.channelDescRes != -1) {
                description = context.getString(channel.channelDescRes)
            }
        }.also {
            notificationManager.createNotificationChannel(it)
        }
    }

    private fun channelEnumFor(type: Int) = if (type in 1..2) {
        NotificationChannelEnum.Reminder
    } else {
        NotificationChannelEnum.News
    }

    @JvmStatic
    fun getChannelId(notificationId: Int, type: Int): String {
        // Example: notificationId 2 with type -1 maps to Reminder, while a type matching no typeId
        // maps to News.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (type != -1)) {
            idForType(type)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelEnumFor(notificationId).id
        } else {
            NotificationChannelEnum.News.id
        }
    }

    /**
     * Unknown types fall back to News.
     */
    private fun idForType(type: Int) = when (type) {
        NotificationChannelEnum.News.typeId -> NotificationChannelEnum.News.id
        NotificationChannelEnum.Reminder.typeId -> NotificationChannelEnum.Reminder.id
        else -> NotificationChannelEnum.News.id
    }
}
