/*
 * Sends taps on the span's text to the view model's onViewRecordClick, passing along the tapped
 * widget.
 */
package com.norvitix.android.ui.activity.review.shortreview.v2

import android.text.style.ClickableSpan
import android.view.View

class ViewDetailClickableSpan(
    private val viewModel: ShortReviewViewModel
) : ClickableSpan() {
    override fun onClick(widget: View) {
        viewModel.onViewRecordClick(widget)
    }
}
