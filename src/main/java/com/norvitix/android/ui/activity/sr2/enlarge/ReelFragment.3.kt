package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentBottomSheet
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetWrapper
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum
import unnamed.ReelActivityResultCallback
import unnamed.ReelListState
import unnamed.ReelPageCallbacks
import unnamed.ReelPhotoCache
import unnamed.ReelVisibilityListener

class ReelFragment : NorviTixSuperFragment(), ReelPageCallbacks, ReelVisibilityListener {

    /**
     * Throws on first access if no host is found, so read it only while attached.
     */
    private val hostLazy = lazy { findHost(this@ReelFragment)!! }

    private val hashCodeLazy = lazy { arguments?.getInt("hashcode") ?: 0 }

    private val positionLazy = lazy { arguments?.getInt("position", 0) ?: 0 }

    /**
     * A PhotoModel passed in the arguments wins. Otherwise the model is taken from the shared
     * photo cache list, and a null entry yields null.
     */
    private val photoModelLazy = lazy {
        val args = arguments
        if (args != null) {
            val value = args.getParcelable<PhotoModel>(DATA_KEY)
            if (value != null) return@lazy value
        }
        ReelPhotoCache.getInstance().getPhotos(photoListKey(this@ReelFragment))
            .get(
                dispatch(
                    arrayOf(this@ReelFragment),
                    1803214857,
                    -1803214837,
                    System.currentTimeMillis().toInt(),
                ) as Int,
            ) as PhotoModel?
    }

    /**
     * Defaults to 10 both when the key is absent and when there are no arguments.
     */
    private val reviewTypeLazy = lazy { arguments?.getInt("reviewType", 10) ?: 10 }

    /**
     * Only a positive poiId argument is used. Zero or a negative value falls back to the photo
     * model's poiId, then to its poi's poiId.
     */
    private val poiIdLazy = lazy {
        val args = arguments
        if (args != null) {
            val value = args.getInt("poiId").takeIf { it > 0 }
            if (value != null) {
                return@lazy value
            }
        }
        val photoModel = dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?
        if (photoModel != null) {
            photoModel.poiId
        } else {
            (dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel?)?.poi?.poiId
        }
    }

    private val regionIdLazy = lazy {
        val args = arguments
        if (args != null) {
            (args.getInt("poiId")).takeIf { it > 0 }?.let {
                return@lazy it
            }
        }

        val photoModel = dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?
        if (photoModel != null) {
            return@lazy photoModel.regionId
        }

        val regionId = (dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?)?.poi?.regionId
        // When neither the photo model nor its poi gives a region, the TEMP_REGION_ID_KEY argument
        // is used, then the default region.
        if (regionId == null) {
            arguments?.getInt("TEMP_REGION_ID_KEY", defaultRegionId(this@ReelFragment))
                ?: defaultRegionId(this@ReelFragment)
        } else {
            regionId
        }
    }

    private val sourceValue = VoteWidgetSourceEnum.Reel.value
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val first = branchSeed + 113
        branchState = first % 128
        handleActivityResult(this, result)
        val second = branchSeed + 31
        branchState = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    private val contentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReelActivityResultCallback(this))

    /**
     * The factory runs on first access. The photo model is cast as non-null, so a missing model
     * throws here. The view model is scoped to this fragment, not shared by pages.
     */
    private val imageFragmentViewModel: ImageFragmentViewModel by viewModels(factoryProducer = {
        val args = arguments
        ImageFragmentViewModel.Factory(
            context?.applicationContext as? Application,
            if (args != null) {
                args.getInt("TEMP_REGION_ID_KEY", defaultRegionId(this@ReelFragment))
            } else {
                defaultRegionId(this@ReelFragment)
            },
            dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel,
            dispatch(
                arrayOf(this@ReelFragment),
                1386951471,
                -1386951470,
                System.currentTimeMillis().toInt(),
            ) as ReelListState?,
            dispatch(
                arrayOf(this@ReelFragment),
                -1133414295,
                1133414302,
                System.currentTimeMillis().toInt(),
            ) as Int?,
        )
    }, ownerProducer = { this })

    /**
     * This is scoped to ReelActivity, so all pages share one instance. The cast throws under any
     * other host activity.
     */
    private val reelViewModel: ReelViewModel by lazy {
        ViewModelProvider(activity as ReelActivity).get(ReelViewModel::class.java)
    }

    /**
     * A model with both mediaId and photoId at 0 has no media. Otherwise the list state decides,
     * and it counts as enabled when there is no state.
     */
    private val hasMediaLazy = lazy {
        if ((dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel).mediaId == 0 &&
            (dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel).photoId == 0
        ) {
            return@lazy false
        }
        return@lazy (dispatch(
            arrayOf(this@ReelFragment),
            1386951471,
            -1386951470,
            System.currentTimeMillis().toInt(),
        ) as ReelListState?)?.isEnabled ?: true
    }

    /**
     * When the comment sheet closes, its final count is copied into the view model so the page
     * shows the new total.
     */
    private val commentSheetCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            if (f is CommentBottomSheet) {
                val commentCount = f.commentCount
                imageFragmentViewModel.updateCommentCount(commentCount)
            }
        }
    }

    /**
     * Returns null when detached instead of throwing like reelViewModel.
     */
    private val optionalReelViewModel by lazy {
        activity?.let { activity ->
            ViewModelProvider(activity).get(ReelViewModel::class.java)
        }
    }

    /**
     * A null Int becomes the key text "null". Any lookup failure is swallowed and gives null.
     */
    private val reelPoiHostViewModel by lazy {
        try {
            activity?.let { activity ->
                ViewModelProvider(activity)
                    .get(
                        ReelPoiHostFragment.viewModelKey(
                            (dispatch(
                                arrayOf(this@ReelFragment),
                                -1133414295,
                                1133414302,
                                System.currentTimeMillis().toInt(),
                            ) as Int?).toString(),
                        ),
                        ReelPoiHostViewModel::class.java,
                    )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A mediaId of 42 gives "mediaId:42". A mediaId of 0 with photoId 7 gives "photoId:7", and a
     * missing model gives "photoId:null".
     */
    private val keywordLazy = lazy {
        val mediaId = (dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?)?.mediaId?.takeIf { it > 0 }
        if (mediaId != null) {
            StringBuilder("mediaId:").append(
                (dispatch(
                    arrayOf(this@ReelFragment),
                    -1882901869,
                    1882901874,
                    System.currentTimeMillis().toInt(),
                ) as PhotoModel?)?.mediaId,
            ).toString()
        } else {
            StringBuilder("photoId:").append(
                (dispatch(
                    arrayOf(this@ReelFragment),
                    -1882901869,
                    1882901874,
                    System.currentTimeMillis().toInt(),
                ) as PhotoModel?)?.photoId,
            ).toString()
        }
    }

    /**
     * Launchers must be registered while the fragment is being created, so this is done in
     * property initializers. The lambda reads bookmarkWidget only when a result arrives, after
     * both are set.
     */
    private val bookmarkLauncher: ActivityResultLauncher<Intent> = registerBookmarkLauncher { intent, isChanged ->
        bookmarkWidget.handleBookmarkResult(intent, isChanged)
    }

    /**
     * This must stay below bookmarkLauncher, because it captures that launcher at construction.
     */
    private val bookmarkWidget: BookmarkWidgetWrapper = BookmarkWidgetWrapper(
        BookmarkWidgetWrapper.Contracts(
            bookmarkLauncher,
            contentLauncher,
        ),
    )

    companion object {
        // Arguments key for a PhotoModel passed in directly.
        const val DATA_KEY = "DATA"

        // Counters driving the branch check in the activity result callback.
        private var branchState: Int = 1
        private var branchSeed: Int = 0
    }
}
