package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.network.services.module.RetrofitModule

/**
 * Returns the current photo as is when no detail call is allowed for it and it
 * has no media id. Otherwise picks the video detail when `mediaId > 0`, else the
 * photo detail, using the region-specific service for `regionId`.
 */
internal suspend fun ImageFragmentViewModel.fetchPhotoDetail(): PhotoModel? {
    // Only photos with detail calls disallowed and no media id skip the network.
    if (!photo.allowCallSr2Detail && photo.mediaId <= 0) {
        return photo
    }
    val service = RetrofitModule().createApiService(
        getApplication<Application>(),
        HomeChartService::class.java,
        RegionManager.getInstance(getApplication<Application>().applicationContext).getCountryId(photo.regionId)
    )
    // A positive mediaId takes precedence, so the video detail is fetched even when
    // allowCallSr2Detail is false.
    return if (photo.mediaId > 0) {
        // A non-successful Retrofit response has a null body, so failures return null here.
        service?.getVideoDetail(photo.mediaId, photo.mediaId, photo.regionId)?.body()
    } else {
        service?.getPhotoDetail(photo.photoId, photo.photoId, photo.regionId)?.body()
    }
}
