/*
 * Holds the state for the password category menu. It maps hasPassword to the icon shown beside
 * each entry, and it keeps profile LiveData that loadUserProfile fills by requesting the profile
 * for the country and the stored user id.
 */
package com.norvitix.android.ui.activity.member

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.UserProfileModel
import com.norvitix.android.network.store.ProfileStore

class EditPasswordCategoryViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Stays 1 until the fragment copies its own country id into it.
     */
    var countryId: Int = 1
    private val profile = MutableLiveData<UserProfileModel>()
    val hasPassword = MutableLiveData<Boolean>()
    /**
     * Only an explicit false gives fill_1_copy; true or null gives list_right_arrow.
     */
    private val icon: LiveData<Int> = hasPassword.map {
        return@map if (it == false) R.drawable.fill_1_copy else R.drawable.list_right_arrow
    }

    fun getIcon() = icon

    fun getProfile() = profile

    private fun loadUserProfile() {
        UserProfileModel.getProfileWithSsoId(
            countryId,
            ProfileStore.getOrUserId(),
            object : IResponseHandler<UserProfileModel> {
                override fun onSuccess(statusCode: Int, headers: Int, responseBody: ByteArray?, obj: UserProfileModel?) {
                    getProfile().value = obj
                }

                override fun onFailure(statusCode: Int, headers: Int, exception: java.lang.Exception?, obj: UserProfileModel?) {
                    // On failure the value is still replaced, with whatever object the handler
                    // passes, which may be null.
                    getProfile().value = obj
                }
            },
            toString()
        )
    }
}
