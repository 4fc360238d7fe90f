/*
 * Shows a loading overlay made of a Lottie animation, a percentage text and a message text, all
 * inflated from a shared layout. show and hide toggle visibility and the animation together, and
 * they keep a flag that callers read through showing().
 */
package com.talnenor.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.talnenor.ui.R

class LoadingView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var root: View
    private lateinit var loadingAnimation: LottieAnimationView
    private lateinit var progressText: TextView
    private lateinit var messageText: TextView
    /**
     * Starts true to match the view's default visibility, even though the animation runs only
     * after show().
     */
    private var showing = true


    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Passing true attaches the layout directly to this FrameLayout, so root is this view
        // itself.
        root = LayoutInflater.from(context)
            .inflate(R.layout.layout_stickpoint_cancelable_progressdialog, this, true)
        loadingAnimation = root.findViewById(R.id.progressLoading)
        progressText = root.findViewById(R.id.progressTextView)
        messageText = root.findViewById(R.id.functionTextView)
    }

    fun showing(): Boolean = showing

    fun setProgress(value: Int) {
        // The value is not clamped, so 42 shows as "42%" and 150 shows as "150%".
        progressText.text = "$value%"
    }

    fun setMessage(message: String) {
        messageText.text = message
    }

    fun show() {
        showing = true
        visibility = View.VISIBLE
        loadingAnimation.playAnimation()
    }

    fun hide() {
        // The animation is cancelled before the view goes GONE, so no animation keeps running
        // while the view is hidden.
        loadingAnimation.cancelAnimation()
        showing = false
        visibility = View.GONE
    }


}
