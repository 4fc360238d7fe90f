package unnamed

import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.ui.enums.ShareEnum
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationCompletionHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reports whether job notifications are enabled. One branch calls the handler directly; the other
 * passes it to promptJobNotification.
 */
internal suspend fun completeJobNotification(
    completionHandler: MpSdkManagerOpenJobNotificationCompletionHandler
) {
    // The helper takes this coroutine's continuation and may return COROUTINE_SUSPENDED.
    val DEFAULT_TOTAL_MEMORY_RATIO =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            PopupWindowCompatApi23Impl.MpSdkSetup.dispatch(
                arrayOf(
                    PopupWindowCompatApi23Impl.INSTANCE,
                    continuation
                ),
                1072662097,
                -1072662095,
                System.currentTimeMillis().toInt()
            )
        } as List<ShareSettingListModel?>?
    val DEFAULT_PLAYLIST_SEGMENTS =
        DEFAULT_TOTAL_MEMORY_RATIO?.firstOrNull {
            // A setting matches only when its typeId equals the ordinal of
            // ORAPITypeUserSettingUpdate, so reordering that enum changes which entry is found.
            it != null &&
            it.typeId == ShareEnum.ORAPITypeUserSettingUpdate.ordinal
        }

    // The request is made only when the list loaded and the matching setting is enabled. Otherwise
    // the prompt receives the list, or null if it is not an ArrayList.
    if (DEFAULT_TOTAL_MEMORY_RATIO != null &&
        DEFAULT_PLAYLIST_SEGMENTS != null &&
        DEFAULT_PLAYLIST_SEGMENTS.isEnabled
    ) {
        // A null result is reported as false.
        val enabled =
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                PopupWindowCompatApi23Impl.MpSdkSetup.requestJobNotification(
                    PopupWindowCompatApi23Impl.INSTANCE,
                    continuation
                )
            } as Boolean?
        completionHandler.onComplete(enabled ?: false)
        return
    }

    (PopupWindowCompatApi23Impl.MpSdkSetup.promptJobNotification(
        PopupWindowCompatApi23Impl.INSTANCE,
        (DEFAULT_TOTAL_MEMORY_RATIO as? ArrayList<ShareSettingListModel>),
        completionHandler
    ))
}
