/*
 * Sizes a Material bottom sheet dialog's window when it is created: full width, and as tall as the
 * display's height in pixels. On Android 10 and later it also asks the system to enforce contrast
 * on the navigation bar. Both window changes come after the base onCreate, because a later
 * setLayout call replaces any layout the base dialog set.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.Window

import androidx.annotation.StyleRes

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Open rice bottom sheet dialog.
 */
class NorviTixBottomSheetDialog(
    context: Context,
    @StyleRes theme: Int,
) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            // Passes the display height taken from the context's resources, so a display 2400
            // pixels tall gives a window 2400 pixels high.
            setDialogHeight(it, context.getResources().displayMetrics.heightPixels)
        }
        // setNavigationBarContrastEnforced exists only from API 29, so the call is guarded by the
        // SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.let {
                it.setNavigationBarContrastEnforced(true)
            }
        }
    }

    private fun setDialogHeight(
        modalBottomSheetWindow: Window,
        bottomSheetHeight: Int,
    ) {
        // A height of 0 falls back to MATCH_PARENT, so the window is never laid out with zero
        // height.
        val height =
            if (bottomSheetHeight == 0) LayoutParams.MATCH_PARENT else bottomSheetHeight
        modalBottomSheetWindow.setLayout(LayoutParams.MATCH_PARENT, height)
    }

    private fun setNavigationBarBackgroundColor(
        window: Window,
        navigationBarColor: Int? = null,
        navigationBarDimColor: Int? = null,
    ) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(navigationBarColor ?: window.navigationBarColor)
        }
        val dimDrawable =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(navigationBarDimColor ?: Color.TRANSPARENT)
            }
        val navigationBackground = LayerDrawable(arrayOf(dimDrawable, drawable)).apply {
            // Push the bar colour layer down by the screen height
            setLayerInsetTop(
                1,
                window.context.resources.displayMetrics.heightPixels,
            )
        }
        window.setBackgroundDrawable(navigationBackground)
    }
}
