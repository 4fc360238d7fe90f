/*
 * A FrameLayout that inflates a loading layout into itself and copies its own visibility onto the
 * progress view found there, so hiding or showing the container does the same to the progress
 * view.
 */
package com.ss.android.ugc.tools.view.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bytedance.cukaie.runtime.R
import com.ss.android.ugc.tools.performance.PerformanceABGroup

open class LoadingView(
    context: Context,
    attr: AttributeSet? = null,
) : FrameLayout(context, attr) {

    /**
     * Null if the inflated layout lacks that id, and every access below uses a safe call, so the
     * other methods then do nothing.
     */
    protected var progress: View? =
        LayoutInflater.from(context).inflate(R.layout.tools_layout_loading, this, true)
            .findViewById(R.id.double_loading_view)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sync the progress visibility on attach unless the optimized loading animation is enabled
        if (!PerformanceABGroup.enableOptLoadingAnim) {
            progress?.visibility = visibility
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        progress?.visibility = visibility
    }

    fun updateProgressLayoutParams(params: LayoutParams) {
        progress?.layoutParams = params
    }

    /**
     * Returns null when the progress view is missing or its params are not
     * FrameLayout.LayoutParams.
     */
    fun getProgressLayoutParams(): LayoutParams? {
        return progress?.layoutParams as? LayoutParams
    }
}
