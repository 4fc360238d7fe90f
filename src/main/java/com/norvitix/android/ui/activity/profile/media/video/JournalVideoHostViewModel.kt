/*
 * Backs the video tab host on a profile's media page. It supplies five fixed tab titles. On
 * reload, it fetches the user's per-category video counts and writes them into those tab labels.
 * The request runs on the IO dispatcher, and any failure leaves the labels unchanged.
 */
package com.norvitix.android.ui.activity.profile.media.video

import android.app.Application
import androidx.lifecycle.viewModelScope

import com.norvitix.android.R
import com.norvitix.android.network.models.UserVideoCountResponse
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

import unnamed.StringUtils

class JournalVideoHostViewModel(application: Application) : JournalMediaHostViewModel(application) {
    companion object {
        const val PAGE_LIMIT = 8
    }

    /**
     * Order must match the updateTabLabel indices in reload: 0 all, 1 food, 2 menu, 3 decor,
     * 4 others.
     */
    private val tabTitles = arrayOf(
        StringUtils.getString(this, R.string.restaurant_photo_all),
        StringUtils.getString(this, R.string.restaurant_photo_food),
        StringUtils.getString(this, R.string.restaurant_photo_menu),
        StringUtils.getString(this, R.string.restaurant_photo_decor),
        StringUtils.getString(this, R.string.restaurant_photo_others))

    override fun tabTitles(): Array<String> {
        return tabTitles
    }

    override fun reload() {
        // The block resumes on the main dispatcher, so updateTabLabel runs on the main thread.
        viewModelScope.launch {
            // Stays null when the service cannot be built, the call throws, or the user id
            // resolves to null. Each of these falls through to the success check below and updates
            // nothing.
            var response: Response<UserVideoCountResponse>? = null
            try {
                response = withContext(Dispatchers.IO + CoroutineName(this.javaClass.name)) {
                    val retrofitModule = RetrofitModule()
                    // Uses region 0 when no region is set. A null service ends the block with null
                    // instead of a response.
                    val tApiService = retrofitModule.createApiService(getApplication<Application>().applicationContext,
                        UserPrefService::class.java,
                        regionId.value ?: 0) ?: return@withContext null
                    // Uses the viewed user's id when present, else the signed-in user's id. If
                    // both are null, the !! throws, and the catch below swallows it.
                    return@withContext tApiService.getUserVideoCount((userId.value ?: ProfileStore.getSsoUserId())!!)
                }
            } catch (ingored: Exception) {
            }

            val countResponse = response
            // An unsuccessful status or a null body skips every label update, so earlier counts
            // stay shown.
            if (countResponse?.isSuccessful == true) {
                // Counts follow the order of the tab titles.
                countResponse.body()?.let {
                    updateTabLabel(0, it.myORAllVideoCount)
                    updateTabLabel(1, it.myORFoodVideoCount)
                    updateTabLabel(2, it.myORMenuVideoCount)
                    updateTabLabel(3, it.myOREnvVideoCount)
                    updateTabLabel(4, it.myOROtherVideoCount)
                }
            }
        }
    }
}
