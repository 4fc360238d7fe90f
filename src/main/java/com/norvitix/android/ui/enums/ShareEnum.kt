package com.norvitix.android.ui.enums

/**
 * Share/user-setting types; ShareSettingListModel.typeId carries the ordinal (SettingShareTypeFragment
 * indexes values() with it, JobNotificationCompletion compares it). Written from those callers: the
 * three Facebook share settings in the settings screen's order, then the user-setting update type.
 */
enum class ShareEnum {
    FBShareLikes,
    FBShareBookmarks,
    FBPublishApprovedReview,
    ORAPITypeUserSettingUpdate
}
