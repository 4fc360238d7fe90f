/*
 * Fetches one media item by id for a region off the main thread, then opens the reel screen
 * showing just that item. Network work runs under Dispatchers.IO, and the screen launch runs back
 * on the main dispatcher of the shared scope.
 */
package com.norvitix.android.network.manager

import android.app.Activity
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.services.MediaService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FontLoadingStrategy

object MediaServiceManager {

    private val job = Job()

    /**
     * Every call launches into this one scope, so the result handling after the IO block always
     * runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun openMediaReel(
        activity: Activity,
        regionId: Int,
        mediaId: Int,
        from: OrMediaBlock.From?,
        isDeeplinkEntry: Boolean = false
    ) {
        scope.launch {
            // Failures while fetching the media item are swallowed and treated as no response
            val response = withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    // The API service is built for the country that the region id maps to. A null
                    // service gives a null response through the safe call.
                    RetrofitModule().createApiService(
                        activity,
                        MediaService::class.java,
                        RegionManager.getInstance(activity.applicationContext).getCountryIdByRegion(regionId),
                    )?.getMediaItem(mediaId)
                }.getOrNull()
            }
            // Only a successful response with a non-null body opens the reel, as a one-item list
            // starting at index 0. In any other case the call ends silently.
            response?.takeIf { it.isSuccessful }?.body()?.let { photoModel ->
                ReelActivity.launchWithList(
                    activity,
                    activity.hashCode(),
                    arrayListOf(photoModel),
                    from,
                    FontLoadingStrategy.Primary,
                    0,
                    null,
                    null,
                    regionId,
                    isDeeplinkEntry,
                )
            }
        }
    }
}
