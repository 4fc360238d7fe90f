package com.norvitix.android.ui.activity.base

import android.view.View

/**
 * Confirm dialog that keeps CommonConfirmDialogFragment's setup and then removes the icon view
 * from the layout.
 */
class IconlessConfirmDialogFragment: CommonConfirmDialogFragment() {

    override fun setupViews() {
        super.setupViews()
        iconView.visibility = View.GONE
    }
}
