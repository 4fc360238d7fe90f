/*
 * A ConstraintLayout that shows a campaign voting button, sizes it from the event's icon, slides
 * it in from the right, and opens the event URL when tapped. setupVotingFloatingButton stores the
 * activity and event, sets the tap handler, sizes the icon, then calls
 * setupFloatingButtonAnimation. The root starts shifted right by defaultSize and slides back after
 * one second. Tapping clickArea pushes it further right, and reShowLayout can slide it back. The
 * stored activity is shared by the tap handler and the delayed slide, and both check it through
 * activityIsActive.
 */
package com.norvitix.android.ui.activity.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.norvitix.android.R
import com.norvitix.android.network.models.CampaignEventModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum

import com.norvitix.android.util.DeviceUtil

import unnamed.AnalyticsTracker
import unnamed.CommonUtils
import unnamed.ImageBindingAdapter
import unnamed.LayoutVotingFloatingButtonBinding
import unnamed.ToastUtils
import unnamed.UrlOpener

class VotingFloatingButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: LayoutVotingFloatingButtonBinding
    var floatingButtonEvent: CampaignEventModel? = null
    private var isRefreshVoteWidgetData = false
    private var activity: Activity? = null
    /**
     * Base label for the click event. setupGASN replaces it.
     */
    private var gaSN = "HK.POI.SR1.1"
    /**
     * At -1 no page number is added to the label, and a value of 0 becomes 1 on the first click.
     */
    var sr1PageNumber = -1

    fun setupGASN(gaSN: String) {
        this.gaSN = gaSN
    }

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_voting_floating_button,
                this,
                true
        )
        binding.lifecycleOwner = context as? LifecycleOwner
    }

    fun setupVotingFloatingButton(floatingButtonEvent: CampaignEventModel, regionId: Int, activity: NorviTixSuperActivity?) {
        // The root is only made visible by setupFloatingButtonAnimation, so a repeat call after
        // the first one returns here without rewiring the click or restarting the slide.
        if (binding.root.isVisible) {
            return
        }
        this.activity = activity
        this.floatingButtonEvent = floatingButtonEvent
        binding.root.setOnClickListener {
            if (activityIsActive()) {
                activity?.run {
                    if (sr1PageNumber == 0) {
                        sr1PageNumber = 1
                    }

                    AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.VotingSr1Listing.gaTagName)
                    // Label example: gaSN "A" with page 2 gives "A.2", gaSN "A." with page 2 gives
                    // "A.2", and page -1 gives "A".
                    AnalyticsTracker.getInstance().trackEvent(
                            this,
                            GAActionGroupEnum.Voting.gaTagName,
                            GAActionNameEnum.VOTINGFLOATINGBUTTON.gaTagName,
                            "CityID:$regionId",
                            if (sr1PageNumber != -1) "${if (gaSN.endsWith(".")) gaSN else "$gaSN."}$sr1PageNumber" else gaSN
                    )

                    // Analytics are sent before this check, so a tap while offline is still
                    // tracked but only shows a toast.
                    if (!DeviceUtil.isNetworkAvailable(binding.root.context)) {
                        ToastUtils.showIconToast(binding.root.context, Gravity.BOTTOM, binding.root.context.getString(R.string.empty_network_unavailable_title), R.drawable.no_network_toast_icon)
                        return@setOnClickListener
                    }

                    UrlOpener.openUrl(this, floatingButtonEvent.url)
                }
            }
        }
        // Custom icon
        val defaultSize = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 150), -1099337556, 1099337559, 150) as Int
        var boxWidth: Int
        var boxHeight: Int
        floatingButtonEvent.iconObj?.let { iconObj ->
            if (iconObj.width > 0 && iconObj.height > 0 && !iconObj.url.isNullOrEmpty() && !floatingButtonEvent.url.isNullOrEmpty()) {
                // Example: an icon 300 wide and 150 high gives a ratio of 0.5, so the box is
                // defaultSize wide and half that high.
                val ratio = iconObj.height.toFloat() / iconObj.width.toFloat()
                boxWidth = defaultSize
                boxHeight = (boxWidth * ratio).toInt()
                binding.root.layoutParams.width = boxWidth
                binding.root.layoutParams.height = boxHeight
                binding.iconImage.requestLayout()
                with(ImageBindingAdapter) { binding.iconImage.setGifRemoteUrl(iconObj.url.orEmpty(), -1) }
            }
        }
        setupFloatingButtonAnimation(defaultSize)
        isRefreshVoteWidgetData = false
    }

    private fun setupFloatingButtonAnimation(defaultSize: Int) {
        if (!isRefreshVoteWidgetData || binding.root.isGone || binding.root.translationX > 0f) {
            val animate = binding.root.animate()
            binding.clickArea.setOnClickListener {
                animate.translationXBy(defaultSize.toFloat()).setDuration(400).start()
            }
            // The button starts out shifted by exactly defaultSize, which is the offset the
            // delayed check below looks for.
            binding.root.translationX = 0f + defaultSize
            binding.root.isVisible = true
            rootView.postDelayed({
                // The slide back only happens if nothing has moved the button in the meantime. A
                // clickArea tap adds another defaultSize, which makes this check fail.
                if (activityIsActive() && binding.root.translationX == defaultSize.toFloat()) {
                    animate
                            .translationXBy(-defaultSize.toFloat())
                            .setDuration(1000L)
                            .start()
                }
            }, 1000L)
        }
    }

    fun reShowLayout() {
        // This only matches when the layout width equals the current offset. That holds after the
        // sizing branch set the width to defaultSize.
        if (binding.root.translationX == binding.root.layoutParams.width.toFloat()) {
            binding.root.animate()
                    .translationXBy(-binding.root.layoutParams.width.toFloat())
                    .setDuration(1000L)
                    .start()
        }
    }

    /**
     * Returns true only when an activity is set and it is neither finishing nor destroyed.
     */
    private fun activityIsActive(): Boolean = activity?.takeUnless { it.isFinishing || it.isDestroyed } != null

    enum class AnimatorType {
        RIGHT, BOTTOM
    }
}
