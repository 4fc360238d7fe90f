package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.FollowManager
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.CountFormatter

class ImageFragmentViewModel: ViewModel() {
    companion object {
        private const val TAG = "ImageFragmentVM"
    }
    fun unfollow(
        photoId: Int,
        photoType: String,
    ) {
        viewModelScope.launch {
            // Suspends the launched coroutine until the unfollow callback fires. Each callback
            // must resume exactly once, or the coroutine stays suspended or throws on a second
            // resume.
            suspendCoroutine { continuation ->
                FollowManager.getInstance().unFollow(
                    photoId,
                    photoType,
                    object: IResponseHandler<FollowModel> {
                        override fun onFailure(status: Int, code: Int, exception: Exception?, response: FollowModel?) {
                            // The emit runs in its own coroutine so resuming the continuation does
                            // not wait on it.
                            viewModelScope.launch {
                                _recorded.emit(true)
                            }
                            continuation.resume(Unit)
                        }

                        override fun onSuccess(status: Int, code: Int, bytes: ByteArray?, response: FollowModel?) {
                            viewModelScope.launch {
                                reportRange()
                            }
                            continuation.resume(Unit)
                        }
                    },
                    TAG,
                )
            }
        }
    }

    /**
     * Null when the model or count is missing or the count is zero or less.
     */
    private fun PoiModel?.bookmarkedUserCountText(): String? = this?.bookmarkedUserCount
        ?.takeIf { it > 0 }
        ?.let { CountFormatter.formatCount(it, true) }

    // Shows "name (district)" when the district is known, otherwise only the name
    private val PhotoModel?.displayLocationText: String?
        get() {
            var name = this?.poi?.name
            val district = this?.poi?.district
            if (district != null) {
                name = "$name (${this?.poi?.district?.name})"
            }
            return name
        }

    /**
     * Whitespace-only captions count as visible; only null or empty ones do not.
     */
    private val PhotoModel?.hasVisibleCaption: Boolean
        get() = this?.caption?.isNotEmpty() == true
}
