/*
 * Supplies six photo tab titles and refreshes their counts. reload asks the user preference
 * service, on the IO dispatcher, for the user's photo counts and passes each one to updateTabLabel
 * by tab position. Every failure path ends quietly: a null service, any thrown exception, an
 * unsuccessful response or an empty body all leave the labels unchanged. The region sent to the
 * service and the user id come from the regionId and userId LiveData values.
 */
package com.norvitix.android.ui.activity.profile.media.photo

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringUtils

class JournalPhotoHostViewModel(application: Application) : JournalMediaHostViewModel(application) {

    /**
     * Position is the tab index: 0 is restaurant photos, 1 to 5 the user's categories, matching
     * the updateTabLabel calls below.
     */
    private val tabTitles = arrayOf(
        StringUtils.getString(this, R.string.restaurant),
        StringUtils.getString(this, R.string.restaurant_photo_all),
        StringUtils.getString(this, R.string.restaurant_photo_food),
        StringUtils.getString(this, R.string.restaurant_photo_menu),
        StringUtils.getString(this, R.string.restaurant_photo_decor),
        StringUtils.getString(this, R.string.restaurant_photo_others)
    )

    override fun tabTitles(): Array<String> {
        return tabTitles
    }

    override fun reload() {
        // Runs in viewModelScope, so a pending request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val response = try {
                withContext(Dispatchers.IO + CoroutineName(javaClass.name)) {
                    val userPhotoCountApi = RetrofitModule()
                        .createApiService(context = getApplication<Application>().applicationContext, UserPrefService::class.java, regionId.value ?: 0)
                        ?: return@withContext null
                    userPhotoCountApi.getUserPhotoCount(
                        (userId.value ?: ProfileStore.getSsoUserId())!!
                    )
                }
            } catch (e: Exception) {
                null
            } ?: return@launch
            // A failed status or a null body skips the update, so the titles keep their previous
            // labels.
            if (response.isSuccessful) {
                response.body()?.let {
                    // The restaurant count goes to tab 0, then the all, food, menu, environment
                    // and other user counts go to tabs 1 to 5, in that order.
                    this@JournalPhotoHostViewModel.updateTabLabel(0, it.restaurantPhotoCount)
                    this@JournalPhotoHostViewModel.updateTabLabel(1, it.myORAllPhotoCount)
                    this@JournalPhotoHostViewModel.updateTabLabel(2, it.myORFoodPhotoCount)
                    this@JournalPhotoHostViewModel.updateTabLabel(3, it.myORMenuPhotoCount)
                    this@JournalPhotoHostViewModel.updateTabLabel(4, it.myOREnvPhotoCount)
                    this@JournalPhotoHostViewModel.updateTabLabel(5, it.myOROtherPhotoCount)
                }
            }
        }
    }
}
