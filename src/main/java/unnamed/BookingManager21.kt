/*
 * Keeps panel sizes read from resources and a surface view's measured size, and animates swapping
 * a bottom list panel for a taller edit panel and back. readDimensions has to run first, since
 * every height and viewHeight starts at 0 and the transitions derive the player's scale and offset
 * from them. Each transition builds two alpha/translation sets with buildFadeSlideSet, starts them
 * together and sends a ProgressListener the player's scale and vertical offset on every frame and
 * once at the end. fadeView and slideView are separate one-property animations that use the same
 * duration and interpolator.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.SurfaceView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.talnenor.ui.R

object BookingManager21 {
    /**
     * Duration in milliseconds for every animation here. It is also the start delay that fadeView
     * and slideView use when fadeOut is set.
     */
    private const val ANIMATION_DURATION : Int = 300
    var horizontalMargin:Int = 0
        private set
    private var listHeight:Int = 0
    var titleHeight:Int = 0
        private set
    private var editHeight:Int =0
    var viewHeight:Int = 0
        private set
    var viewWidth:Int = 0
        private set
    /**
     * A null view leaves all earlier values unchanged. The measured sizes are 0 if the view has
     * not been measured yet.
     */
    fun readDimensions(view: SurfaceView?) {
        if (view == null) {
            return
        }
        listHeight = view.getContext().getResources()
            .getDimensionPixelOffset(R.dimen.video_player_bottom_videolist_height)
        editHeight = view.getContext().getResources()
            .getDimensionPixelOffset(R.dimen.video_player_bottom_textedit_height)
        titleHeight = view.getContext().getResources()
            .getDimensionPixelOffset(R.dimen.video_player_top_title_height)
        horizontalMargin = view.getContext().getResources()
            .getDimensionPixelOffset(R.dimen.video_player_left_right_margin)
        viewHeight = view.getMeasuredHeight()
        viewWidth = view.getMeasuredWidth()
    }

    /**
     * Forward swap: single fades out in place while many fades in and rises by the edit height.
     * The player shrinks and shifts by the height difference.
     */
    fun transitionPanels(single: View?, many: View?, downloaded:ProgressListener?) {
        if (single == null || many == null) {
            return
        }
        val editLayout: View? = single.findViewById(R.id.editTextLayout)
        // The edit layout stays disabled until the end listener in transitionPanelsReverse enables
        // it again.
        editLayout?.setEnabled(false)

        val editSize: Int = editHeight
        val listSize: Int = listHeight
        // Example: edit 300, list 200, viewHeight 1000 gives d = 100 and scaleRatio = 900 / 1000 =
        // 0.9.
        val d = editSize - listSize
        // Scale that shrinks the player so the taller edit panel fits below it
        val scaleRatio = (viewHeight - d) / 1.0F / viewHeight
        // fadeOnly is true, so only alpha animates and listSize moves nothing.
        val fadeOut: AnimatorSet = buildFadeSlideSet(single, listSize, false, true)
        // Starts editSize pixels below its layout position and rises to 0 while its alpha goes
        // from 0 to 1.
        val fadeIn: AnimatorSet = buildFadeSlideSet(many, editSize, true, false)
        fadeIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                many.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (downloaded != null) {
                    // Sends the final scale and the full offset d. true marks the forward
                    // direction.
                    downloaded.onFinished(scaleRatio, scaleRatio, 0,   d, true)
                }
            }
        })
        // Progress comes from the set's first child. Every child shares the set's duration and
        // interpolator, so its fraction follows the whole set.
        val transYAnim: ObjectAnimator = fadeIn.getChildAnimations().get(0) as ObjectAnimator
        transYAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (downloaded != null) {
                    // Eases from 1 toward scaleRatio. With 0.9 at fraction 0.5 this gives 1 - 0.1
                    // * 0.5 = 0.95, and the offset is 100 * 0.5 = 50.
                    val scaleRatioX = 1.0f - (1.0f - scaleRatio) * animation.getAnimatedFraction()
                    downloaded.onProgress(
                        scaleRatioX,
                        scaleRatioX,
                        0,
                        (d * animation.getAnimatedFraction()).toInt(),
                        animation.getAnimatedFraction(),
                        true
                    )
                }
            }
        })
        // Both sets run at the same time over the same 300 ms.
        fadeIn.start()
        fadeOut.start()
    }

    /**
     * Undoes transitionPanels: many fades out and drops by the edit height, and single fades back
     * in without moving.
     */
    fun transitionPanelsReverse(single: View?, many: View?, downloaded: ProgressListener?) {
        if (single == null || many == null) {
            return
        }

        val editSize: Int = editHeight
        val listSize: Int = listHeight
        val d = editSize - listSize
        val scaleRatio = (viewHeight - d) / 1.0F / viewHeight
        val fadeIn: AnimatorSet = buildFadeSlideSet(many, editSize, false, false)
        val fadeOut: AnimatorSet = buildFadeSlideSet(single, listSize, true, true)
        fadeIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // many becomes GONE only after its fade-out ends, and the edit layout is enabled
                // again.
                many.setVisibility(View.GONE)
                val editLayout: View? = single.findViewById(R.id.editTextLayout)
                editLayout?.setEnabled(true)
            }
        })
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                if (downloaded != null) {
                    // Here the finish callback is tied to single's fade-in, not to many's set.
                    // false marks the reverse direction.
                    downloaded.onFinished(scaleRatio, scaleRatio, 0,   d, false)
                }
            }
        })
        val transYAnim: ObjectAnimator = fadeIn.getChildAnimations().get(0) as ObjectAnimator
        transYAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (downloaded != null) {
                    // Goes from scaleRatio back to 1. At fraction 0.5 with 0.9 this gives 0.95,
                    // and the offset is 100 * 0.5 = 50, truncated to an Int.
                    val scaleRatioX = scaleRatio - (scaleRatio - 1.0F) * animation.getAnimatedFraction()
                    downloaded.onProgress(
                        scaleRatioX,
                        scaleRatioX,
                        0,
                        (d * (1.0F - animation.getAnimatedFraction())).toInt(),

                        animation.getAnimatedFraction(),
                        false
                    )
                }
            }
        })
        fadeIn.start()
        fadeOut.start()
    }

    /**
     * fadeIn picks the direction (0 to 1 or 1 to 0). fadeOut only delays the start by the
     * duration. Fading out never sets the view to GONE.
     */
    fun fadeView(view: View?, fadeIn: Boolean, fadeOut: Boolean) {
        if (view == null) {
            return
        }

        val anim: ObjectAnimator
        if (fadeIn) {
            anim = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F)
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // A GONE view would stay invisible whatever its alpha, so it is shown when the
                    // animation starts.
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE)
                    }
                }
            })
        } else {
            anim = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F)
        }
        anim.setDuration(ANIMATION_DURATION.toLong())
        anim.setInterpolator(AccelerateDecelerateInterpolator())
        anim.setStartDelay(if (fadeOut) ANIMATION_DURATION.toLong() else 0)
        anim.start()
    }

    /**
     * A single target value animates from the view's current translationY. fadeIn moves up to
     * -distance, and otherwise the view moves down to +distance.
     */
    fun slideView(view: View?, distance: Int, fadeIn: Boolean, fadeOut: Boolean) {
        if (view == null) {
            return
        }

        val anim: ObjectAnimator
        if (fadeIn) {
            anim = ObjectAnimator.ofFloat(view, "translationY", -distance.toFloat())
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE)
                    }
                }
            })
        } else {
            anim = ObjectAnimator.ofFloat(view, "translationY", distance.toFloat())
        }

        anim.setDuration(ANIMATION_DURATION.toLong())
        anim.setInterpolator(AccelerateDecelerateInterpolator())
        anim.setStartDelay(if (fadeOut) ANIMATION_DURATION.toLong() else 0)
        anim.start()
    }

    /**
     * A fade-in goes from alpha 0 and from distance below to 0. A fade-out goes from alpha 1 to 0
     * and from the current translation to distance. fadeOnly leaves translation out.
     */
    private fun buildFadeSlideSet(
        target: View,
        distance: Int,
        fadeIn: Boolean,
        fadeOnly: Boolean
    ): AnimatorSet {
        val set: AnimatorSet = AnimatorSet()
        val transY: ObjectAnimator?

        val alpha: ObjectAnimator
        if (fadeIn) {
            alpha = ObjectAnimator.ofFloat(target, "alpha", 0.0F, 1.0F)
            transY =
                if (fadeOnly) null else ObjectAnimator.ofFloat(target, "translationY", distance.toFloat(),
                    0.0F
                )
        } else {
            alpha = ObjectAnimator.ofFloat(target, "alpha", 1.0F, 0.0F)
            transY = if (fadeOnly) null else ObjectAnimator.ofFloat(
                target,
                "translationY",
                distance.toFloat()
            )
        }
        // The set only plays the animators actually built.
        if (transY != null) {
            set.playTogether(alpha, transY)
        } else {
            set.playTogether(alpha)
        }

        val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

        // Set on the AnimatorSet, the interpolator and duration override those of every child.
        set.setInterpolator(interpolator)
        set.setDuration(ANIMATION_DURATION.toLong())
        return set
    }


    /**
     * Callers here pass the x and y scale, 0 as the type, the vertical offset in pixels, the raw
     * fraction (onProgress only) and true for forward or false for reverse.
     */
    interface ProgressListener {
        fun onProgress(scaleX:Float, scaleY:Float, type:Int,transYa:Int,v:Float, b: Boolean)
        fun onFinished(scaleX:Float, scaleY:Float, type:Int,transYa:Int, in1:Boolean)
    }
}
