/*
 * Posts push notifications through Android's NotificationManager and leaves tokens, stored headers
 * and device IDs to subclasses. A subclass is registered once with setInstance and fetched with
 * getInstance. initialize or register must run before showing anything, because without the stored
 * context showPushNotification logs and posts nothing. showPushNotification reads the type, the
 * priority and an optional attachment URL from the intent, picks a channel and builds the
 * notification. It then posts a big-text notification at once, or loads the image with Glide,
 * sending the device ID and the token from setAuthToken as headers, and posts when the load ends.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norvitix.android.mobile.R
import com.norvitix.android.push.NotificationChannelEnum
import com.belritec.util.Log

/**
 * Base class for showing push notifications.
 * Call [PushManager.initialize] before showing any notification.
 */
abstract class PushManager {
    /**
     * Application Context.
     */
    protected var appContext: Context? = null

    /**
     * Extra configuration given to [initialize].
     */
    @JvmField
    protected var alignElement: PushConfig? = null

    /**
     * Both icon resource IDs stay 0 until initialize stores them.
     */
    private var smallIconRes: Int = 0
    private var largeIconRes: Int = 0

    /**
     * When set and non-empty, this is sent as a Bearer Authorization header on attachment image
     * requests.
     */
    private var authToken: String? = null

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    /**
     * Told each new push token; set by [register].
     */
    protected var tokenCallback: TokenCallback? = null

    protected abstract fun hasHeaders(gcmDeviceId: HashMap<String, String>): Boolean

    protected abstract fun isTokenValid(authToken: String): Boolean

    /**
     * Stores the context, the notification icons and the extra configuration.
     * @param context              Application [Context]
     * @param senderId             Sender ID.
     * @param smallIconId          The resource ID of the small icon.
     * @param largeIconId          The resource ID of the large icon.
     * @param alignElement         Extra configuration.
     * @return `HashMap<String, String>` holding the sender ID.
     */
    fun initialize(context: Context, senderId: String, smallIconId: Int, largeIconId: Int, alignElement: PushConfig?): HashMap<String, String> {
        // The application context is kept rather than the given one, so this long-lived singleton
        // does not hold on to an Activity.
        this.appContext = context.applicationContext
        this.smallIconRes = smallIconId
        this.largeIconRes = largeIconId

        this.alignElement = alignElement

        // Nothing is registered here; the returned map only carries the sender ID under the key
        // "SENDER-ID".
        val hash = HashMap<String, String>()
        hash["SENDER-ID"] = senderId
        return hash
    }

    /**
     * [initialize], keeping tokenCallback for the push tokens to come.
     */
    fun register(context: Context, senderId: String, smallIconId: Int, largeIconId: Int, alignElement: PushConfig?, tokenCallback: TokenCallback?): HashMap<String, String> {
        // The callback is stored before initialize runs, so it is already in place once
        // initialization finishes.
        this.tokenCallback = tokenCallback
        return initialize(context, senderId, smallIconId, largeIconId, alignElement)
    }

    /**
     * The device's push token, or null before one arrived.
     */
    abstract fun getToken(context: Context?): String?

    /**
     * Show push message by [NotificationManager]
     * @param message `String`, push message.
     */
    fun showPushNotification(message: String, intent: Intent, notificationId: Int) {
        try {
            // The safe cast gives null when appContext is null, so a manager that was never
            // initialized logs an error and posts nothing.
            val notificationManager = appContext
                    ?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (notificationManager == null) {
                Log.e("No notification manager available!")
                return
            }

            Log.d("Push message: $message")

            // Channels must exist before posting on API 26 and up, so every enum entry is created
            // on each call; creating a channel again with the same ID does not duplicate it, and
            // only its name and description are updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext?.let { context ->
                    for (channelId in NotificationChannelEnum.values()) {
                        createChannel(notificationManager, channelId, context)
                    }
                }
            }

            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The type is -1 when absent, and getChannelId then falls back to the priority unless
            // an entry has typeId -1.
            val msgType = intent.getIntExtra(TYPE_KEY, -1)

            val priority: Int

            // The priority may arrive as an int or as a string extra, and -3 marks a missing int,
            // since reading a string value as an int returns the default. For example, string "1"
            // gives -3 here and is then parsed to 1; a non-numeric string throws and is logged,
            // giving 0; no extra at all also gives 0. An int extra of exactly -3 is treated as
            // absent.
            if (intent.getIntExtra(PRIORITY_KEY, -3) != -3) {
                priority = intent.getIntExtra(PRIORITY_KEY, NotificationCompat.PRIORITY_DEFAULT)
            } else {
                priority = try {
                    intent.getStringExtra(PRIORITY_KEY)?.toInt() ?: 0
                } catch (e: Exception) {
                    Log.e("Push exception encountered", e)
                    0
                }
            }

            // The context is read again as a non-null value for the builder and PendingIntent
            // calls below.
            val context = appContext ?: return

            // Handle Push nofication
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and up requires a mutability flag. Using notificationId as the
                // request code keeps each notification's PendingIntent separate, so
                // FLAG_UPDATE_CURRENT only replaces the extras of one that has the same ID.
                PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // On API 26 and up the channel decides sound and importance; below that the channel ID
            // is ignored and setPriority, the sound, the vibration (alternating 500 ms wait and
            // 500 ms buzz) and the lights (500 ms on, 2000 ms off) apply.
            val notificationBuilder = NotificationCompat.Builder(context, getChannelId(priority, msgType))
                    .setSound(sound)
                    .setVibrate(longArrayOf(500, 500, 500, 500, 500))
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIconRes))
                    .setSmallIcon(smallIconRes)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(message)
                    .setLights(-0xff01, 500, 2000)
                    .setPriority(priority)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

            val attachment = intent.getStringExtra("attachment-url")
            // isEmpty is true for both null and "", so with no attachment the notification is
            // posted at once with the full message expandable.
            if (TextUtils.isEmpty(attachment)) {

                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))

                notificationManager.notify(notificationId, notificationBuilder.build())

            } else {

                // The device ID and optional token go out as headers on the image request.
                val deviceId = readAndroidId(context)
                val headers = LazyHeaders.Builder()
                    .addHeader("X-deviceId", deviceId)
                if (!TextUtils.isEmpty(authToken)) {
                    headers.addHeader("Authorization", "Bearer $authToken")
                }

                val url = GlideUrl(attachment, headers.build())

                // The load is asynchronous, so this method returns before the notification is
                // posted, and the outer try/catch does not cover exceptions thrown in these
                // callbacks.
                Glide.with(context).asBitmap().load(url)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap,
                                                         transition: Transition<in Bitmap>?) {
                                // Passing null to bigLargeIcon hides the large icon while the
                                // notification is expanded.
                                notificationBuilder.setStyle(
                                    NotificationCompat.BigPictureStyle()
                                        .bigPicture(resource)
                                        .bigLargeIcon(null as Bitmap?)
                                )

                                notificationManager.notify(notificationId, notificationBuilder.build())
                            }

                            // A cleared load posts nothing.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                Log.v("onLoadCleared")
                            }

                            // A failed image load still posts the notification as text, so the
                            // message is not lost.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
                                notificationManager.notify(notificationId, notificationBuilder.build())
                            }
                        })
            }

        } catch (e: Exception) {
            // Any exception before the image load starts is logged, and no notification is posted.
            Log.e("Error", e)
        }
    }

    /**
     * Save the registration data.
     *
     * @param context           Application [Context].
     * @param gcmDeviceIDHash   `HashMap<String, String>` registration data.
     */
    abstract fun saveHeaders(context: Context, gcmDeviceIDHash: HashMap<String, String>)

    abstract fun getDeviceId(context: Context): String

    /**
     * The channel of a message: the one of its type, else Reminder for a raised priority and News
     * otherwise.
     */
    private fun getChannelId(priority: Int, msgType: Int): String {
        // A type that matches an entry's typeId wins. Otherwise priority 1 or 2 selects Reminder,
        // and 0 or below selects News.
        NotificationChannelEnum.values().firstOrNull { it.typeId == msgType }?.let { return it.id }
        return if (priority > NotificationCompat.PRIORITY_DEFAULT) NotificationChannelEnum.Reminder.id else NotificationChannelEnum.News.id
    }

    private fun createChannel(notificationManager: NotificationManager, channel: NotificationChannelEnum, context: Context) {
        // This check repeats the caller's because NotificationChannel does not exist below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationChannel = android.app.NotificationChannel(channel.id, context.getString(channel.channelNameRes), channel.importance)
        // A channelDescRes of -1 means the channel has no description.
        if (channel.channelDescRes != -1) {
            notificationChannel.description = context.getString(channel.channelDescRes)
        }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun containsFirst(array: Array<String>, search: String): Boolean {
        return array.isNotEmpty() && (array[0] == search)
    }

    private fun updateNotificationText(message: String): String? {
        val pref = appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val prefMsg = pref?.getString(NOTIFICATION_TEXT_KEY, "")
        val messages = prefMsg?.split("\n")?.toTypedArray() ?: arrayOf()
        if (!containsFirst(messages, message)) {
            val fake_message = """
                $message
                $prefMsg
                """.trimIndent()
            with(pref?.edit()) {
                this?.putString(NOTIFICATION_TEXT_KEY, fake_message)
                this?.apply()
            }
            return fake_message
        }
        return prefMsg
    }

    /**
     * This empties the stored notification text in SP_NOTIFICATION; apply writes to disk in the
     * background.
     */
    fun clearNotificationText(context: Context) {
        val pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        with(pref.edit()) {
            this?.putString(NOTIFICATION_TEXT_KEY, "")
            this?.apply()
        }
    }

    companion object {
        /**
         * Both accessors are synchronized on the companion, so setting and reading the instance do
         * not interleave.
         */
        private var instance: PushManager? = null

        /**
         * Set [PushManager] to singleton class.
         * @param coreManager The [PushManager] that want to set.
         * @return The [PushManager] that set.
         */
        @Synchronized
        @JvmStatic
        fun setInstance(coreManager: PushManager): PushManager? {
            // Any earlier instance is replaced.
            instance = coreManager
            return instance
        }

        /**
         * Get [PushManager] to do the action.
         * If [PushManager] is `null`. It will throw a `NullPointerException`
         * @return An [PushManager]
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): PushManager {
            // Calling this before setInstance throws.
            if (instance == null) {
                throw NullPointerException("PushManager not init!")
            }
            return instance!!
        }

        /**
         * Get an unique ID for certain Android device.
         *
         * @param context Application Context
         * @return device ID
         */
        private fun readAndroidId(context: Context): String {
            // Stays empty if the lookup throws; the value is sent as the X-deviceId header.
            var deviceId = ""
            try {
                deviceId = Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                Log.e("Error", e)
            }

            return deviceId
        }

        private const val PREFS_NAME = "SP_NOTIFICATION"
        private const val NOTIFICATION_TEXT_KEY = "notification_text"

        private const val TYPE_KEY = "type"
        private const val PRIORITY_KEY = "priority"
    }
}
