package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.widget.HashTagTextView
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import kotlin.Lazy
import kotlinx.coroutines.launch
import unnamed.DimensionUtils
import unnamed.AnalyticsTracker
import unnamed.ImageLoader
import unnamed.ReadMoreTextHelper
import unnamed.ReelFragmentCallback
import unnamed.ReelFragmentListener
import unnamed.SnackbarBuilder

// Part 7 of 11 of the ReelFragment class: it sets up the fragment's view-model observers,
// tracks mute changes and shows error toasts.
class ReelFragment :
    NorviTixSuperFragment(),
    ReelFragmentCallback,
    ReelFragmentListener {

    private var isInitialized: Boolean
    private var onDismiss: Function0<Unit>?
    private val poiHostViewModelLazy: Lazy<ReelPoiHostViewModel?>
    private val photoModelLazy: Lazy<PhotoModel>
    private val pendingCount: Int
    private val primaryResultLauncher: ActivityResultLauncher<Intent>
    private val secondaryResultLauncher: ActivityResultLauncher<Intent>
    private val reelViewModelLazy: Lazy<ReelViewModel?>

    private fun observeViewModels() {
        val mod = 2 % 2
        // The first mute value is the initial state, not a user action, so it is not tracked.
        var skipFirstMuteEvent = true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
            val poiHostViewModel = poiHostViewModelOf(this@ReelFragment)
            if (poiHostViewModel != null) {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                }
            }
        }

        // Every update signal re-runs refreshState.
        imageViewModel().updateSignal().observe(viewLifecycleOwner) {
            refreshState(this@ReelFragment)
        }

        imageViewModel().poi().observe(viewLifecycleOwner) { model ->
            dispatchCall(
                arrayOf<Any?>(this@ReelFragment, model!!), 24255539, -24255531,
                System.currentTimeMillis().toInt()
            )
            onPoiChanged(this@ReelFragment)
        }

        imageViewModel().photo().observe(viewLifecycleOwner) { photoModel ->
            refreshState(this@ReelFragment)
            val avatar: ImageView? = bindingOf(this@ReelFragment).avatar
            with(ImageLoader) {
                // If the user, the photo or its URL is missing, loadImage receives null.
                avatar!!.loadImage(photoModel?.user?.photo?.url, DimensionUtils.dpToPx(avatar.context, 1))
            }
            val seeMore = getString(R.string.see_more)
            // For example, if see_more is "More", the suffix is "…More".
            val suffix = SEE_MORE_SYMBOL + seeMore
            val captionView: HashTagTextView = bindingOf(this@ReelFragment).captionText
            val fragment = this@ReelFragment
            captionView.setDelay(1000L)
            captionView.postDelayed({
                // The caption is read again from the view model 500 ms later rather than taken
                // from photoModel, so the newest photo's caption is laid out. A null caption shows
                // no read-more text at all.
                val caption = imageViewModelOf(fragment).photo().value?.caption
                val helper: ReadMoreTextHelper? = if (caption != null) {
                    // The caption is cut to 2 lines with the suffix appended. Tapping the suffix
                    // forwards to onSeeMoreClicked.
                    ReadMoreTextHelper(caption, 2, captionView, suffix)
                        .setExpandable(true)
                        .setSuffixColor(R.color.dgy)
                        .setOnSuffixClickListener { imageViewModelOf(fragment).onSeeMoreClicked() }
                } else {
                    null
                }
                helper?.show()
            }, 500L)
            // Only a null videoUrls counts as having no video.
            reelViewModelOf(this@ReelFragment)?.setHasVideo(
                imageViewModelOf(this@ReelFragment).photo().value?.videoUrls != null
            )
            val poiHost = poiHostViewModelOf(this@ReelFragment)
            if (poiHost != null) {
                val poi = (dispatchCall(
                    arrayOf<Any?>(this@ReelFragment), -1882901869, 1882901874,
                    System.currentTimeMillis().toInt()
                ) as PhotoModel).poi
                // A photo without a POI is treated as not being from a paid account.
                poiHost.setPaidAccount(poi != null && poi.isPaidAccount)
            }
        }

        val reelViewModel = reelViewModelOrNull()
        if (reelViewModel != null) {
            val branch = flowCounterNext + 123
            flowCounter = branch % 128
            val muted: LiveData<Boolean>?
            if (branch % 2 == 0) {
                muted = reelViewModel.muted()
                val trap = 34 / 0
            } else {
                muted = reelViewModel.muted()
            }
            muted?.observe(viewLifecycleOwner) { isMuted ->
                val entryMod = 2 % 2
                val entry = flowCounterNext + 93
                flowCounter = entry % 128
                val entryParity = entry % 2
                if (!skipFirstMuteEvent) {
                    val next = flowCounterNext + 71
                    flowCounter = next % 128
                    val nextParity = next % 2
                    val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
                    val fragmentContext = context
                    val category = GAActionGroupEnum.UserRelated.getGaTagName()
                    val action: GAActionNameEnum
                    if (isMuted!!) {
                        val muteBranch = flowCounterNext + 29
                        flowCounter = muteBranch % 128
                        if (muteBranch % 2 == 0) {
                            val unusedAction = GAActionNameEnum.REELMUTE
                            throw NullPointerException()
                        }
                        action = GAActionNameEnum.REELMUTE
                    } else {
                        action = GAActionNameEnum.REELUNMUTE
                    }
                    tracker.trackEvent(
                        fragmentContext,
                        category,
                        action.getGaTagName()!!,
                        "CityId:" + mRegionID + "; poiId:" + (dispatchCall(
                            arrayOf<Any?>(this@ReelFragment), 861326914, -861326898,
                            System.identityHashCode(this@ReelFragment)
                        ) as Int?) + "; MediaId: " + currentPhoto().mediaId
                    )
                } else {
                    // The first emission only clears the flag. The initial mute state is still
                    // applied below, but it is never sent as a mute or unmute event.
                    skipFirstMuteEvent = false
                }
                // This runs for every emission, including the first, so the player follows the
                // stored state even when nothing is tracked.
                applyMute(isMuted!!)
                if (entryParity == 0) {
                    val trap = 54 / 0
                }
                val exit = flowCounterNext + 15
                flowCounter = exit % 128
                val exitParity = exit % 2
            }
        }

        val poiHostViewModel = dispatchCall(
            arrayOf<Any?>(this), -255328576, 255328576, System.identityHashCode(this)
        ) as ReelPoiHostViewModel?
        if (poiHostViewModel != null) {
            val branch = flowCounter + 1
            flowCounterNext = branch % 128
            val branchParity = branch % 2
            val poiData: LiveData<PoiModel>? = poiHostViewModel.poiLiveData()
            poiData?.observe(viewLifecycleOwner) { model ->
                val entryMod = 2 % 2
                val entry = flowCounter + 5
                flowCounterNext = entry % 128
                if (entry % 2 != 0) {
                    dispatchCall(
                        arrayOf<Any?>(this@ReelFragment, model), 470476919, -470476910,
                        System.currentTimeMillis().toInt()
                    )
                    throw NullPointerException()
                }
                dispatchCall(
                    arrayOf<Any?>(this@ReelFragment, model), 470476919, -470476910,
                    System.currentTimeMillis().toInt()
                )
                val exit = flowCounter + 81
                flowCounterNext = exit % 128
                if (exit % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        val overlayVisibility: MutableLiveData<Boolean> = reelViewModel().overlayVisibility()
        // The overlay flag follows the host activity's lifecycle rather than the view's. The cast
        // requires the host to be a ReelActivity.
        overlayVisibility.observe(activity as ReelActivity) { visible ->
            val layout: ConstraintLayout = bindingOf(this@ReelFragment).controlsLayout
            if (!visible) {
                // 8 and 0 are View.GONE and View.VISIBLE, so hidden controls also give up their
                // layout space.
                layout.visibility = 8
            } else {
                layout.visibility = 0
            }
        }
    }

    private fun showError(code: Int) {
        val mod = 2 % 2
        val ctx = context
        // When the fragment has no context, no toast is shown.
        if (ctx != null) {
            val entry = flowCounter + 121
            var entryStep = entry % 128
            flowCounterNext = entryStep
            val entryParity = entry % 2
            val drawableRes: Int?
            val msg: String?
            if (code == -1) {
                entryStep += 91
                flowCounter = entryStep % 128
                val networkParity = entryStep % 2
                drawableRes = R.drawable.no_network_toast_icon
                msg = ctx.getString(R.string.empty_network_unavailable_message)
            } else {
                msg = ctx.getString(R.string.empty_api_error_message, code)
                drawableRes = null
            }
            SnackbarBuilder.showMessage(rootView, msg!!, drawableRes)
            val exit = flowCounterNext + 55
            flowCounter = exit % 128
            val exitParity = exit % 2
        }
    }

    companion object {
        /**
         * U+2026, the horizontal ellipsis, goes directly before the see-more label.
         */
        private const val SEE_MORE_SYMBOL = "\u2026"

        // Counters that steer the parity checks placed throughout this class.
        private var flowSeed = 0
        /**
         * Every update reduces these sums modulo 128, so the counters stay within 0..127. For
         * example, 10 + 123 = 133 becomes 5.
         */
        private var flowCounter = 1
        private var sharedTag: String? = null
        private var flowCounterNext = 0

        @JvmStatic
        private fun applyPoiModel(args: Array<Any?>): Any? {
            // args must hold the fragment at index 0 and a nullable PoiModel at index 1. Any other
            // layout makes the casts fail.
            val fragment = args[0] as ReelFragment
            val model = args[1] as PoiModel?
            val mod = 2 % 2
            val entry = flowCounter + 37
            flowCounterNext = entry % 128
            if (entry % 2 != 0) {
                fragment.imageViewModel().setPoi(model)
                throw NullPointerException()
            }
            // The POI, which may be null, is passed straight to the image view model.
            fragment.imageViewModel().setPoi(model)
            val exit = flowCounterNext + 57
            flowCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
