/*
 * Reacts to the bottom sheet of the given PremiumMenuSubPoiFragment nearing full expansion: it
 * locks dragging, shows the close button, fades the overlay in and rescales the alpha of the view
 * model's transparentColor, reading the fragment's binding, bottomSheetBehavior and viewModel
 * after setup.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val fragment: PremiumMenuSubPoiFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // On expansion, dragging is switched off and the root and overlay click listeners set by
        // the fragment are replaced, so those taps no longer finish the activity.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior?.isDraggable = false
            fragment.binding.root.setOnClickListener(::onSheetRootClick)
            fragment.binding.overlayView.setOnClickListener(::onSheetDismissClick)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only the top tenth of the slide matters; at offset 0.95 a background alpha of 255
        // becomes 242.
        if (slideOffset >= 0.9) {
            fragment.binding.closeButton.visibility = View.VISIBLE
            fragment.binding.overlayView.alpha = slideOffset
            fragment.viewModel?.backgroundColor?.value?.let {
                val alpha = Color.alpha(it)
                val red = Color.red(it)
                val green = Color.green(it)
                val blue = Color.blue(it)
                val newAlpha = (alpha * slideOffset).toInt()
                fragment.viewModel?.transparentColor?.value = Color.argb(newAlpha, red, green, blue)
            }
        }
    }

    private fun onSheetRootClick(view: View) {
    }

    private fun onSheetDismissClick(view: View) {
    }

    companion object {
        @JvmStatic
        external fun y(
            storageScorer: Long,
            securityHelper: Long,
            thirdValue: Long
        ): Char

        init {
            System.loadLibrary("a72a91")
        }
    }
}
