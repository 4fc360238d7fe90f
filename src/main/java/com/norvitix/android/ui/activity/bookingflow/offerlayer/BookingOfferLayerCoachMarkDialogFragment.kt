/*
 * Shows a coach-mark dialog from a data-binding layout. Tapping the root view or the close button
 * dismisses it with state loss allowed, and the coach mark fades in 200 ms after the view is
 * created.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment
import unnamed.FragmentBookingOfferLayerCoachMarkDialogBinding

class BookingOfferLayerCoachMarkDialogFragment : NorviTixSuperDialogFragment() {
    private lateinit var binding : FragmentBookingOfferLayerCoachMarkDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_offer_layer_coach_mark_dialog,
            container,
            false
        )
        // Ties binding observation to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupCoachMark()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupCoachMark() {
        binding.root.setOnClickListener { dismissFromRootClick() }
        binding.closeButton.setOnClickListener { dismissFromButtonClick() }
        // The delay means the dialog may already be dismissed when the animation runs, so
        // animateCoachMark checks first.
        binding.root.postDelayed({
            animateCoachMark()
        }, 200)
    }

    private fun dismissFromRootClick () {
        dismissAllowingStateLoss()
    }

    private fun dismissFromButtonClick () {
        dismissAllowingStateLoss()
    }


    private fun animateCoachMark() {
        // Skips the fade if the fragment was detached or is being removed during the 200 ms delay.
        if (!isDetached && !isRemoving) {
            val fadeInAnim = ObjectAnimator.ofFloat(binding.coachMark, View.ALPHA, 0f, 1f)
            fadeInAnim.duration = 1000
            fadeInAnim.start()
        }
    }

    companion object {
        const val DISPLAY_LIMIT = 8
    }
}
