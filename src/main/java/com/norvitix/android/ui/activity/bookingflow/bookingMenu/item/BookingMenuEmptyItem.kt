/*
 * Custom ConstraintLayout for an empty booking-menu state: each constructor inflates the empty
 * layout and attaches it to this view, and a caller then wires a click callback onto the
 * description view through setButtonAction.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.LayoutBookingMenuEmptyBinding

class BookingMenuEmptyItem : ConstraintLayout {

    private var binding: LayoutBookingMenuEmptyBinding? = null

    constructor(context: Context) : super(context) {
        binding = LayoutBookingMenuEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = LayoutBookingMenuEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the description view reacts to taps, and calling this again replaces the earlier
     * listener; the callback takes no arguments.
     */
    fun setButtonAction(function: () -> Unit) {
        binding?.description?.setOnClickListener {
            runButtonAction(function, it)
        }
    }

    private fun runButtonAction(function: () -> Unit, view: View) {
        function()
    }
}
