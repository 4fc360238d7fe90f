package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CaptionBottomSheet
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentBottomSheet
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum

import java.util.ArrayList

import unnamed.FragmentReelBinding
import unnamed.AnalyticsTracker
import unnamed.ReelPageCallback
import unnamed.ReelPlayerCallback
import unnamed.ReviewDetailManager

// This excerpt is one section of the ReelFragment class. It covers the screen's
// caption and comment sheets, review detail, fullscreen and seek-bar toggling,
// and the analytics events that go with them.
// Members used here that are declared elsewhere:
//   public static Object invokeHidden(Object[] os, int i, int i1, int i2)
//   private final ImageFragmentViewModel viewModel()
//   private final PhotoModel currentPhoto()
//   private final String analyticsSuffix()
//   private final boolean isFullscreenMode()
//   private final void setFullscreenMode(boolean z)
//   private final String readArgument(String s)
//   String resolveGaActionName(String s, int mediaId)
//   private Function0<Unit> pendingLoginAction
//   private final ActivityResultLauncher<Intent> loginLauncher
//   private final FragmentManager.FragmentLifecycleCallbacks commentsLifecycleCallbacks
//   int mRegionID
class ReelFragment : NorviTixSuperFragment(), ReelPageCallback, ReelPlayerCallback {

    private fun showCaptionSheet() {
        val i = 2 % 2
        val activity = getActivity()
        if (activity != null) {
            val i1 = guardCounter + 47
            guardCounterNext = i1 % 128
            if (i1 % 2 != 0) {
                activity.supportFragmentManager
                throw NullPointerException()
            }
            val supportFragmentManager = activity.supportFragmentManager
            supportFragmentManager?.let {
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.UserRelated.gaTagName,
                    GAActionNameEnum.USERMEDIAVIEWMORE.gaTagName,
                    "CityId:$mRegionID; Sr:Reel; poiId:${invokeHidden(arrayOf<Any>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; ${analyticsSuffix()}"
                )
                // The sheet is bound to this fragment's view model instead of receiving data
                // through arguments.
                val captionBottomSheet = CaptionBottomSheet.create(null)

                captionBottomSheet.bindViewModel(viewModel())
                // The analytics event is already sent, but the sheet is shown only while this
                // fragment is visible.
                if (isVisible) {
                    captionBottomSheet.show(it, CaptionBottomSheet::class.simpleName)
                    val i2 = guardCounter + 67
                    guardCounterNext = i2 % 128
                    val i3 = i2 % 2
                }
            }
        }
        val i4 = guardCounterNext + 57
        guardCounter = i4 % 128
        val i5 = i4 % 2
    }

    private fun openReviewDetail() {
        val i = 2 % 2

        val i1 = guardCounterNext + 69
        guardCounter = i1 % 128
        val i2 = i1 % 2
        val activity = getActivity()
        if (activity == null) {
            return
        }
        val src = viewModel().selectedPhoto()

        val reviewModel = ReviewModel()
        // The selected photo's review wins when it has one; otherwise fall back to the loaded photo detail.
        var useSelectedReview = false
        if (src != null) {
            val selectedReviewId = src.reviewId
            val i3 = guardCounter + 87
            guardCounterNext = i3 % 128
            val i4 = i3 % 2
            useSelectedReview = selectedReviewId > 0
        }
        // For example, a selected photo with reviewId 0 falls through to the photo detail's
        // reviewId. If both are missing the id ends up 0.
        reviewModel.reviewId = if (useSelectedReview) {
            src?.reviewId ?: 0
        } else {
            viewModel()?.photoDetailData()?.value?.reviewId ?: 0
        }

        val currentRvwList = ArrayList<ReviewModel>()
        currentRvwList.add(reviewModel)

        val intent = Intent(getActivity(), Sr2ReviewDetailActivity::class.java)
        intent.apply {
            putExtra("GASource", "sr2Tab")
            putExtra("showPoiName", true)
            // Index 0 is the only entry in currentRvwList.
            putExtra("currentIndex", 0)
            putExtra("hashcode", hashCode())
            // The list is stored under this fragment's hashCode, the same value put in the
            // "hashcode" extra. It is stored before startActivity runs.
            ReviewDetailManager.getInstance().setReviews(
                hashCode(),
                currentRvwList
            )
            // The title is null when there is no selected photo or it has no poi.
            putExtra("title", src?.poi?.name)
        }
        activity.startActivity(intent)
        AnalyticsTracker.getInstance().trackEvent(
            getActivity(),
            GAActionGroupEnum.SR2related.gaTagName,
            GAActionNameEnum.POIREVIEWDETAILS.gaTagName,
            "POIID:${invokeHidden(arrayOf<Any>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; CityID:${mRegionID}; RvwID:${reviewModel.reviewId}; Sr:sr2Tab"
        )
    }

    private fun refreshSlots() {
        val i = 2 % 2
        val i1 = guardCounterNext + 125
        guardCounter = i1 % 128
        val i2 = i1 % 2
        toggleFullscreen()
        val i3 = guardCounter + 69
        guardCounterNext = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 66 / 0
        }
    }

    private fun toggleFullscreen() {
        val i = 2 % 2
        val i1 = guardCounterNext + 123
        guardCounter = i1 % 128
        val i2 = i1 % 2
        val container = (invokeHidden(arrayOf<Any>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).container

        // The mode is flipped before the event is sent. Leaving fullscreen always logs
        // REELMEDIAFULLSCREEN. Entering it logs REELMEDIAINFO only for a positive mediaId, so
        // photos with mediaId 0 send nothing.
        if (isFullscreenMode()) {
            setFullscreenMode(false)
            AnalyticsTracker.getInstance().trackEvent(
                container.context,
                GAActionGroupEnum.UserRelated.gaTagName,
                GAActionNameEnum.REELMEDIAFULLSCREEN.gaTagName,
                "CityId:$mRegionID; poiId:${invokeHidden(arrayOf<Any>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; MediaId:${currentPhoto().mediaId}"
            )
            val i3 = guardCounterNext + 13
            guardCounter = i3 % 128
            val i4 = i3 % 2
        } else {
            setFullscreenMode(true)

            if (currentPhoto().mediaId > 0) {
                AnalyticsTracker.getInstance().trackEvent(
                    container.context,
                    GAActionGroupEnum.UserRelated.gaTagName,
                    GAActionNameEnum.REELMEDIAINFO.gaTagName,
                    "CityId:$mRegionID; poiId:${invokeHidden(arrayOf<Any>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; MediaId:${currentPhoto().mediaId}"
                )
            }
        }
    }

    /**
     * Fullscreen and the seek bar are each toggled once. Calling this twice returns both to where
     * they started.
     */
    private fun refreshAndToggleSeekBar() {
        val i = 2 % 2
        val i1 = guardCounter + 101
        guardCounterNext = i1 % 128
        if (i1 % 2 != 0) {
            toggleFullscreen()
            toggleSeekBar()
            val i2 = 62 / 0
        } else {
            toggleFullscreen()
            toggleSeekBar()
        }
        val i3 = guardCounterNext + 55
        guardCounter = i3 % 128
        val i4 = i3 % 2
    }

    private fun toggleSeekBar() {
        val i = 2 % 2
        val seekBar = (invokeHidden(arrayOf<Any>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).seekBar

        // 0 is View.VISIBLE and 8 is View.GONE, so each call flips the seek bar between shown and
        // removed from layout.
        seekBar.visibility = if (seekBar.visibility == 0) {
            val i1 = guardCounterNext + 71
            guardCounter = i1 % 128
            val i2 = i1 % 2
            8
        } else {
            val i1 = guardCounterNext + 97
            guardCounter = i1 % 128
            val i2 = i1 % 2
            0
        }
        (invokeHidden(arrayOf<Any>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).seekBarBackground.visibility =
            (invokeHidden(arrayOf<Any>(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).seekBar.visibility
    }

    private fun openSr2Activity() {
        val i = 2 % 2
        val photo = viewModel().currentPhotoData().value as PhotoModel?

        val intent = Intent(getActivity(), Sr2Activity::class.java)
        intent.putExtras(Bundle().apply {

            val parcelable: PoiModel?
            if (photo != null) {
                parcelable = photo.poi
                val i1 = guardCounterNext + 67
                guardCounter = i1 % 128
                if (i1 % 2 == 0) {
                    val i2 = 5 % 4
                }
            } else {
                parcelable = null
            }

            // With no current photo the POI key is stored as null and SrcPhotoId is left out.
            putParcelable("PARAM_POI_MODEL_KEY", parcelable as Parcelable?)
            photo?.let {
                val i3 = guardCounterNext + 35
                guardCounter = i3 % 128
                val i4 = i3 % 2
                putInt("SrcPhotoId", it.photoId)
                val i5 = guardCounterNext + 83
                guardCounter = i5 % 128
                val i6 = i5 % 2
            }
            putString("GASource", "Reel")
        })
        startActivity(intent)
    }

    private fun withMediaId(contentId: String): String {
        val i = 2 % 2
        val i1 = guardCounterNext + 7
        guardCounter = i1 % 128
        if (i1 % 2 == 0) {
            // The action name is resolved from the given tag and the current photo's mediaId.
            resolveGaActionName(contentId, currentPhoto().mediaId)
            throw NullPointerException()
        }
        val result = resolveGaActionName(contentId, currentPhoto().mediaId)
        val i2 = guardCounter + 121
        guardCounterNext = i2 % 128
        val i3 = i2 % 2
        return result
    }

    private fun trackUserPhotoTap() {
        val i = 2 % 2
        val value = viewModel().currentPhotoData().value as PhotoModel?

        AnalyticsTracker.getInstance().trackEvent(
            getActivity(),
            GAActionGroupEnum.UserRelated.gaTagName,
            withMediaId(GAActionNameEnum.USERCOMMNETPHOTO.gaTagName),
            "CityId:$mRegionID; poiId: ${invokeHidden(arrayOf<Any>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; ${analyticsSuffix()}"
        )
        val isGuest = AuthStore.getIsGuest()
        if (isGuest) {
            val intent = Intent(getActivity(), ORLoginActivity::class.java)
            // A guest cannot comment straight away. Opening the sheet is stored in
            // pendingLoginAction instead of being run now, and the login screen is launched.
            pendingLoginAction = { openCommentSheet() }
            loginLauncher.launch(intent)
            val i1 = guardCounterNext + 51
            guardCounter = i1 % 128
            val i2 = i1 % 2
        } else {
            openCommentSheet()
        }
    }

    private fun openCommentSheet() {
        val i = 2 % 2
        if (currentPhoto().mediaId > 0) {
            currentPhoto().mediaId
            val i1 = guardCounterNext + 55
            guardCounter = i1 % 128
            val i2 = i1 % 2
        } else {
            currentPhoto().photoId
        }
        val photo = viewModel().currentPhotoData().value as PhotoModel?
        val args = Bundle().apply {
            // The photo keys are written only when a current photo exists. regionId is always
            // written. A reader using Bundle.getInt gets 0 for any key that is missing.
            photo?.let { putInt("photoId", it.photoId) }

            photo?.let { putInt("mediaId", it.mediaId) }
            putInt("regionId", mRegionID)

            photo?.let { putInt("poiId", it.poiId) }
        }
        val sheet = CommentBottomSheet.newInstance(args)
        val childFragmentManager = childFragmentManager
        val fragment = this
        // Registering again with the same result key replaces the earlier listener, so repeated
        // opens never stack handlers. Tying it to viewLifecycleOwner means results arrive only
        // while the view is at least STARTED, and the listener is dropped when the view is
        // destroyed.
        childFragmentManager.setFragmentResultListener(
            CommentBottomSheet.resultKey(),
            viewLifecycleOwner
        ) { requestKey, result ->
            val i3 = 2 % 2
            val i4 = guardCounterNext + 1
            guardCounter = i4 % 128
            val i5 = i4 % 2
            // onCommentResult lives in the companion, so the fragment instance is passed in
            // explicitly instead of being captured as the receiver.
            onCommentResult(fragment, requestKey, result)
            if (i5 == 0) {
                throw NullPointerException()
            }
            val i6 = guardCounterNext + 113
            guardCounter = i6 % 128
            val i7 = i6 % 2
        }
        // The screen view is tracked only when a "comment" argument was supplied.
        val contentType = readArgument("comment")
        contentType?.let {
            AnalyticsTracker.getInstance().trackScreen(context, contentType)
        }
        // Passing false observes only direct children of childFragmentManager, not fragments
        // nested inside the sheet.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            commentsLifecycleCallbacks,
            false
        )
        // A sheet is shown only when none with this tag is already attached, so a second tap while
        // one is open does not add a duplicate.
        if (childFragmentManager.findFragmentByTag(CommentBottomSheet::class.simpleName) == null) {
            val i8 = guardCounter + 9
            guardCounterNext = i8 % 128
            if (i8 % 2 != 0) {
                sheet.show(childFragmentManager, CommentBottomSheet::class.simpleName)
                throw NullPointerException()
            }
            sheet.show(childFragmentManager, CommentBottomSheet::class.simpleName)
        }
        val i9 = guardCounter + 21
        guardCounterNext = i9 % 128
        if (i9 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun setCommentCount(n: Int) {
        val i = 2 % 2
        val photo = viewModel().currentPhotoData().value as PhotoModel?
        if (photo != null) {
            val i1 = guardCounter + 81
            guardCounterNext = i1 % 128
            val i2 = i1 % 2
            photo.commentCount
        }
        val commentCountText = (invokeHidden(arrayOf<Any>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).commentCountText
        val commentCountText2 = photo?.let {
            val i3 = guardCounter + 29
            guardCounterNext = i3 % 128
            val i4 = i3 % 2
            it.commentCount.toString()
        }
        // With no current photo the label is cleared to an empty string rather than showing
        // "null".
        val commentCountText3 = commentCountText2 ?: ""
        commentCountText.text = commentCountText3
    }

    companion object {
        private var guardCounter = 1
        private var guardCounterNext = 0

        private fun onCommentResult(fragment: ReelFragment, requestKey: String, result: Bundle) {
            val i = 2 % 2
            val i1 = guardCounter + 51
            guardCounterNext = i1 % 128
            val i2 = i1 % 2
            // Only a result whose "success" flag is true changes the count. A Bundle without that
            // key reads as false, so a dismissed sheet leaves the text alone.
            if (result.getBoolean("success")) {
                fragment.setCommentCount(result.getInt("updateCount", 0))
            }
            val i3 = guardCounter + 123
            guardCounterNext = i3 % 128
            val i4 = i3 % 2
        }
    }
}
