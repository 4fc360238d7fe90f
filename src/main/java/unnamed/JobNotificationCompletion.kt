/*
 * Decides how to answer a job-notification request from the share settings that MpSdkManager
 * loads, either by answering at once from a stored flag or by handing off to MpSdkManager.
 */
package unnamed

import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.ui.enums.ShareEnum
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationCompletionHandler

/**
 * Reports whether job notifications are enabled. One branch calls the handler directly; the other
 * passes it to MpSdkManager.openJobNotification.
 */
internal suspend fun completeJobNotification(
    completionHandler: MpSdkManagerOpenJobNotificationCompletionHandler
) {
    val DEFAULT_TOTAL_MEMORY_RATIO =
        MpSdkManager.loadShareSettings() as List<ShareSettingListModel?>?
    val DEFAULT_PLAYLIST_SEGMENTS =
        DEFAULT_TOTAL_MEMORY_RATIO?.firstOrNull {
            // The match is on the ordinal of ORAPITypeUserSettingUpdate, so reordering that enum's
            // constants changes which entry is found.
            it != null &&
            it.typeId == ShareEnum.ORAPITypeUserSettingUpdate.ordinal
        }

    if (DEFAULT_TOTAL_MEMORY_RATIO != null &&
        DEFAULT_PLAYLIST_SEGMENTS != null &&
        DEFAULT_PLAYLIST_SEGMENTS.isEnabled
    ) {
        val enabled =
            MpSdkManager.loadFlag() as Boolean?
        completionHandler.onComplete(enabled ?: false)
        return
    }

    // Reached when the settings are null, have no matching entry, or that entry is disabled; a
    // list that is not an ArrayList is passed as null.
    MpSdkManager.openJobNotification(
        (DEFAULT_TOTAL_MEMORY_RATIO as? ArrayList<ShareSettingListModel>),
        completionHandler
    )
}
