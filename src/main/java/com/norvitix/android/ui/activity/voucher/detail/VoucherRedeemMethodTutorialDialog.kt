/*
 * Shows a tutorial dialog with no title. `onCreateView` inflates the data binding, and
 * `onViewCreated` then wires its views: close and confirm both dismiss the dialog, taps on the
 * sheet are absorbed, and the sheet slides up and fades in once layout gives it a real size and
 * position. The listeners need the binding, so they can only be set after `onCreateView` has run.
 */
package com.norvitix.android.ui.activity.voucher.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.network.utils.DeviceUtil
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment
import unnamed.DialogVoucherRedeemMethodTutorialBinding

class VoucherRedeemMethodTutorialDialog : NorviTixSuperDialogFragment() {

    private var rootView: View? = null
    /**
     * Assigned in `onCreateView`; reading it any earlier throws.
     */
    private lateinit var binding: DialogVoucherRedeemMethodTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in `onCreate` so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_voucher_redeem_method_tutorial, container, false)
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupListeners() {
        binding.icon.setOnClickListener(::onCloseButtonClick)
        // A click listener makes the container itself take taps, so taps on the sheet do not reach
        // the layer behind it.
        binding.container.setOnClickListener(::onNoOpClick)
        // Slide the sheet up and fade it in once it has been laid out
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes where the sheet has no size yet, or sits at y 0 or above the top,
                // are skipped, and the listener stays registered for the next pass.
                if (binding.container.width > 0 && binding.container.height > 0 && binding.container.y > 0) {
                    // Removed first so the entry animation runs only once, not again on each later
                    // layout.
                    binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Starts at 60% of device height (a 2000 px screen gives 1200) and moves to
                    // the laid-out y. The "Y" name drives `setY`.
                    val yAnim = ObjectAnimator.ofFloat(binding.container, "Y", (DeviceUtil.getDeviceHeight(context) * 0.6).toFloat(), binding.container.y)
                    val alphaAnim = ObjectAnimator.ofFloat(binding.container, View.ALPHA, 0.0f, 1.0f)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(yAnim, alphaAnim)
                    // Both animations share a 200 ms duration.
                    animatorSet.duration = 200
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                        }
                    })
                    animatorSet.start()
                }
            }
        })
        binding.confirmButton.setOnClickListener(::onDismissClick)
    }

    private fun onCloseButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Dismisses even after the host's state has been saved, where a plain `dismiss` would
        // throw.
        dismissAllowingStateLoss()
    }

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissAllowingStateLoss()
    }

    private fun onNoOpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Consumed
    }

    companion object {
        const val STABILITY = 8
    }
}
