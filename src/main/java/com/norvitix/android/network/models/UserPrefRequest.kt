package com.norvitix.android.network.models

/** One personal setting to save (UserPrefService.postUserPrefSetting). */
data class UserPrefRequest(
    val typeId: Int,
    val isEnabled: Boolean
) {
    /** The setting types, as ShareSettingListModel.typeId carries them. */
    enum class Type(val id: Int) {
        CollectUserInfo(1)
    }
}
