/*
 * Plays the logo reveal: applyConfig tints the two mask images with maskColor and all other images
 * with foregroundColor. update shows the frame and posts startLogoAnimations. That starts the
 * animated drawables of leftMask, rightMask, iView, sView and aView, then calls slideIn. slideIn
 * builds a 1250 ms translationX animator that moves from a third of the width back to zero, hands
 * onComplete to its SlideInListener, and posts the start.
 */
package com.pelvinex.internal

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable2
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.pelvinex.R
import unnamed.AnimationLayer
import unnamed.BrandingConfig
import unnamed.CompatLogoAnimationCallback
import unnamed.LogoAnimationCallback
import unnamed.SlideInListener

class LogoElement : FrameLayout, AnimationLayer {
    @JvmField val leftMask: ImageView
    @JvmField val left: ImageView
    @JvmField val rightMask: ImageView
    @JvmField val right: ImageView
    @JvmField val iView: ImageView
    @JvmField val sView: ImageView
    @JvmField val aView: ImageView

    companion object {


        @JvmStatic
        fun startDrawableAnimation(logoElement: LogoElement, imageView: ImageView) {
            // Above M, the drawable is cast to the platform Animatable2. Otherwise it must
            // implement Animatable2Compat. Either cast throws ClassCastException if the image's
            // drawable has another type.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val animatable = imageView.getDrawable() as Animatable2
                animatable.registerAnimationCallback(LogoAnimationCallback(null))
                animatable.start()
            } else {
                val animatable2 = imageView.getDrawable() as Animatable2Compat
                animatable2.registerAnimationCallback(CompatLogoAnimationCallback(null))
                animatable2.start()
            }
        }

        @JvmStatic
        fun startAnimator(objectAnimator: ObjectAnimator) {
            objectAnimator.start()
        }

        @JvmStatic
        fun startLogoAnimations(logoElement: LogoElement, onComplete: (() -> Any)?) {
            // left and right are tinted by applyConfig but their drawables are not started here.
            startDrawableAnimation(logoElement, logoElement.leftMask)
            startDrawableAnimation(logoElement, logoElement.rightMask)
            startDrawableAnimation(logoElement, logoElement.iView)
            startDrawableAnimation(logoElement, logoElement.sView)
            startDrawableAnimation(logoElement, logoElement.aView)
            // slideIn is called right after the drawables start, so the slide runs alongside them.
            logoElement.slideIn(onComplete)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val root = LayoutInflater.from(context).inflate(R.layout.logo_layer, this, true)
        leftMask = root.findViewById(R.id.v_left_mask)
        left = root.findViewById(R.id.v_left)
        rightMask = root.findViewById(R.id.v_right_mask)
        right = root.findViewById(R.id.v_right)
        iView = root.findViewById(R.id.i)
        sView = root.findViewById(R.id.s)
        aView = root.findViewById(R.id.a)
    }

    fun slideIn(onComplete: (() -> Any)?) {
        // The control points (0.9, 0) and (0.1, 1) make a strong ease-in-out: slow start, fast
        // middle, slow settle.
        val interpolator: Interpolator = PathInterpolatorCompat.create(0.9f, 0.0f, 0.1f, 1.0f)
        // The start offset is a third of the width, for example 300 px for a 900 px frame, ending
        // at the laid-out position. The width is read when this line runs, so a frame that is
        // still zero wide does not slide.
        val animator = ObjectAnimator.ofFloat(this, "translationX", *floatArrayOf(width * 0.333f, 0.0f))
        animator.interpolator = interpolator
        // The SlideInListener is attached before the start, so it receives onComplete for this
        // run.
        animator.duration = 1250
        animator.addListener(SlideInListener(this, onComplete))
        // Posted so the animator starts from the view's message queue instead of inside this call.
        post {
            startAnimator(
                animator
            )
        }
    }

    override fun applyConfig(state: BrandingConfig) {
        // Only the two masks take maskColor.
        val colorStateList = ColorStateList.valueOf(state.maskColor)
        leftMask.setImageTintList(colorStateList)
        rightMask.setImageTintList(colorStateList)
        // The visible logo images share foregroundColor.
        val colorStateList2 = ColorStateList.valueOf(state.foregroundColor)
        left.setImageTintList(colorStateList2)
        right.setImageTintList(colorStateList2)
        iView.setImageTintList(colorStateList2)
        sView.setImageTintList(colorStateList2)
        aView.setImageTintList(colorStateList2)
    }

    fun update(context: Context, onComplete: (() -> Any)?) {
        // Shown before the posted start, so the animations play on a visible frame.
        visibility = VISIBLE
        post {
            startLogoAnimations(
                this,
                onComplete
            )
        }
    }

    override fun hide() {
        // Only the frame is hidden. Each child's visibility and the current translationX stay as
        // they are.
        visibility = GONE
    }
}
