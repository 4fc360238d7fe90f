/*
 * A FrameLayout that inflates a booking-offer row into itself when constructed, then lets callers
 * set its title text, left icon, text color and container background. All three constructors
 * inflate the layout, so the binding is ready before setupRetentionOfferItem is called.
 */
package com.norvitix.android.ui.activity.profile.myBooking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import unnamed.ItemBookingOfferBinding
import unnamed.BindingAdapters

class BookingOfferItem : FrameLayout {

    private lateinit var binding: ItemBookingOfferBinding

    constructor(context: Context) : super(context) { inflateAndBind(context, null) }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { inflateAndBind(context, attributeSet) }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) { inflateAndBind(context, attributeSet) }


    private fun inflateAndBind(context: Context, attributeSet: AttributeSet?) {
        // Passing this with attachToRoot true adds the inflated views as children of this
        // FrameLayout.
        binding = ItemBookingOfferBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupRetentionOfferItem(title: String, titleDrawableId: Int, textColorId: Int, backgroundDrawableId: Int) {
        binding.offerTitle.text = title
        // Zeros leave the top, right and bottom drawable slots empty, so the icon shows only to
        // the left of the title.
        binding.offerTitle.setCompoundDrawablesWithIntrinsicBounds(titleDrawableId, 0, 0, 0)
        // textColorId is a color resource id, resolved through the view's context, not a raw color
        // value.
        binding.offerTitle.setTextColor(ContextCompat.getColor(binding.root.context, textColorId))
        // The with block brings the BindingAdapters extension setBackgroundResource2 into scope
        // for the container.
        with(BindingAdapters) { binding.offerContainer.setBackgroundResource2(backgroundDrawableId) }
    }

}
