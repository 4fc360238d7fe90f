package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.report.ReportSpamBottomSheet
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.CountFormatter
import unnamed.FontLoadingStrategy
import unnamed.FragmentReelBinding
import unnamed.ReelActionCallback
import unnamed.ReelPhotoAdapter
import unnamed.ReelPlayerListener
import unnamed.SpacingItemDecoration
import unnamed.ViewUtils

class ReelFragment : NorviTixSuperFragment(), ReelActionCallback,
    ReelPlayerListener {
    private var loadingStrategy: FontLoadingStrategy? = null

    private var photoAdapter: ReelPhotoAdapter? = null

    private var isPlaybackPaused: Boolean = false

    private var videoEngine: TTVideoEngine? = null

    private var pendingAction: (() -> Unit)? = null

    private val viewModelDelegate: Lazy<*>

    private val argumentsDelegate: Lazy<*>

    private val scenario: Int

    private val activityLauncher: ActivityResultLauncher<Intent>

    private val loginLauncher: ActivityResultLauncher<Intent>

    private val bindingDelegate: Lazy<*>

    private val sharedViewModelDelegate: Lazy<*>

    private fun updatePhotoAdapter(photosModel: PoiModel) {
        // Builds the list only once: after the first call photoAdapter is set, so later calls do
        // nothing. It is also skipped while loadingStrategy reports itself enabled.
        if (photoAdapter == null && loadingStrategy?.isEnabled() != true) {
            with((dispatch(arrayOf<Any?>(this), 2034697954,
        -2034697951, System.identityHashCode(this)) as FragmentReelBinding).photoList) {
                // The new adapter is stored in photoAdapter as well, which is what the null check
                // above relies on.
                adapter = ReelPhotoAdapter(photosModel, context, mRegionID, getCurrentPhoto().photoId).also { mAdapter -> photoAdapter = mAdapter }
                addItemDecoration(SpacingItemDecoration(0, 0, 16, 0, true, context))
            // The bottom panel gets a 16 bottom padding only when the strip has at least one
            // photo, and none when the adapter is empty or missing.
            if ((adapter?.itemCount ?: 0) > 0) {
                with (dispatch(arrayOf<Any?>(this@ReelFragment), 2034697954,
        -2034697951, System.identityHashCode(this@ReelFragment)) as FragmentReelBinding) {
                    bottomPanel.setPadding(0, 0, 0, ViewUtils.dispatch(arrayOf<Any?>(
                        root.context, 16), -1099337556, 1099337559, 16) as Int)
                }
            } else {
                (dispatch(arrayOf<Any?>(this@ReelFragment), 2034697954,
        -2034697951, System.identityHashCode(this@ReelFragment)) as FragmentReelBinding).bottomPanel.setPadding(0, 0, 0, 0)
            }

            }

        }
    }

    private fun updateLikeCount() {
        val likeCount = getViewModel().getPhoto().value?.likeCount ?: 0
        (dispatch(arrayOf<Any?>(this), 2034697954,
        -2034697951, System.identityHashCode(this)) as FragmentReelBinding).likeCountText.apply {
            // A missing or zero count hides the label instead of showing "0".
            text = if (likeCount > 0) likeCount.toString() else null
            visibility = if (likeCount > 0) View.VISIBLE else View.GONE
        }
    }

    private fun showSnackbar(messageRes: Int) {
        // showing snack bar here
        with (dispatch(arrayOf<Any?>(this), 2034697954,
        -2034697951, System.identityHashCode(this)) as FragmentReelBinding) {
            val snackbar = Snackbar.make(root, messageRes, Snackbar.LENGTH_LONG)
            val snackBarView = snackbar.view
            // With the safe cast, a missing or non-TextView child leaves the default text style.
            val snackbarTextView = snackBarView.findViewById<View>(R.id.snackbar_text) as? TextView
            snackbarTextView?.let { TextViewCompat.setTextAppearance(it, R.style.W14N) }
            // Once the fragment is detached, context is null and the background keeps its default
            // color.
            context?.let { snackBarView.setBackgroundColor(ContextCompat.getColor(it, R.color.br)) }
            snackbar.show()
        }
    }

    private fun showReportSheet() {
        // Any analytics failure is swallowed, so tracking errors never stop the report sheet from
        // opening.
        try {
            val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
            val label = "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914,
        -861326898, System.identityHashCode(this)) as Int?}; " +
                    "Sr:Reel; " + getSourceLabel()
            tracker.trackEvent(
                context, GAActionGroupEnum.UserRelated.gaTagName,
                buildActionName(GAActionNameEnum.REPORTPHOTO.gaTagName),
                label
            )
            val trackingUrl = buildTrackingUrl("report")
            trackingUrl?.let { AnalyticsTracker.getInstance().trackUrl(context, it) }
        } catch (e: Exception) {
            /* no-op */
        }
        with(ReportSpamBottomSheet.Companion) {
            val sheet = newInstance(buildReportArgs(getCurrentPhoto()))

            // The listener is tied to the view lifecycle, and the toast appears only when the
            // result bundle carries success = true.
            childFragmentManager.setFragmentResultListener(getRequestKey(), viewLifecycleOwner) { _, bundle ->
                if (bundle.getBoolean("success")) {
                    showSnackbar(R.string.poidetail_photo_report_type_toast_message)
                }
            }

            // A sheet already shown under this tag is not shown again, so repeated taps cannot
            // stack duplicate sheets.
            if (childFragmentManager.findFragmentByTag(ReportSpamBottomSheet::class.java.name) == null) {
                sheet.show(childFragmentManager, ReportSpamBottomSheet::class.java.name)
            }
        }
    }

    private fun handleAction(actionType: ImageFragmentViewModel.Action) {
        when (actionType) {
            ImageFragmentViewModel.Action.Idle -> Unit
            ImageFragmentViewModel.Action.Report -> {
                // Guests must log in before reporting. The report is stored in pendingAction
                // before the login screen launches.
                if (AuthStore.getIsGuest()) {
                    val intent = Intent(activity, ORLoginActivity::class.java)
                    pendingAction = { showReportSheet() }
                    loginLauncher.launch(intent)
                } else {
                    showReportSheet()
                }
            }
            ImageFragmentViewModel.Action.PhotoHeader -> showPhotoHeader()
            ImageFragmentViewModel.Action.Touch -> handleTouch()
            ImageFragmentViewModel.Action.Share -> sharePhoto()
            ImageFragmentViewModel.Action.Favorite -> toggleFavorite()
            ImageFragmentViewModel.Action.Comment -> openComments()
            ImageFragmentViewModel.Action.ReturnFront -> returnToFront()
            ImageFragmentViewModel.Action.PoiDetail -> openPoiDetail()
            ImageFragmentViewModel.Action.More -> showMoreOptions()
            ImageFragmentViewModel.Action.Mute -> {
                toggleMute()
            }
            ImageFragmentViewModel.Action.Error -> { showErrorMessage() }
            ImageFragmentViewModel.Action.LikePhoto -> { likePhoto() }
            else -> Unit
        }
    }

    private fun likePhoto() {
        val poi = getViewModel().getPoi().value
        // This stores itself in pendingAction before the like request starts.
        pendingAction = { likePhoto() }

        lifecycleScope.launch {
            getViewModel().likePhoto(poi)
        }
    }

    private fun setMuted(isMute: Boolean) {
        videoEngine?.setIsMute(isMute)
    }

    companion object {
        // Reached through the static dispatcher with the fragment, the new bookmarked user count and an AnimationSwitch.
        @JvmStatic
        private fun updateBookmarkState(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val bookmarkedUserCount = (args[1] as Number).toInt()
            args[2] as AnimationSwitch
            // Without a loaded POI, neither the count nor the bookmark flag changes.
            val poi = fragment.getViewModel().getPoi().value ?: return null
            poi.bookmarkedUserCount = bookmarkedUserCount
            // The flag is flipped, while the count is taken exactly as passed in, not derived from
            // the flag.
            poi.isBookmarked = !poi.isBookmarked
            val countText = CountFormatter.format(bookmarkedUserCount)
            (dispatch(arrayOf<Any?>(fragment), 2034697954,
        -2034697951, System.identityHashCode(fragment)) as FragmentReelBinding).bookmarkCountText.text = countText
            // The edited POI is pushed back so other observers of the view model see the new
            // bookmark state.
            fragment.getViewModel().updatePoi(poi)
            return null
        }
    }

}
