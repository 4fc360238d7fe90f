/*
 * Base dialog fragment that copies the region id from a hosting NorviTixSuperActivity and
 * registers the context with the application before the framework attach. Subclasses can check
 * isActive before touching the UI. They can pass their root layout to dialogLayoutAnimation, which
 * makes it slide up and fade in once it has been laid out.
 */
package com.norvitix.android.ui.activity.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.utils.DeviceUtil

open class NorviTixSuperDialogFragment : DialogFragment() {
    /**
     * Stays 0 when attached to a context that is not an NorviTixSuperActivity.
     */
    var mRegionId: Int = 0

    override fun onAttach(context: Context) {
        if (context is NorviTixSuperActivity) {
            this.mRegionId = context.getRegionId()
        }
        //如果需要在baseActivity创建super方法前添加自己特有的操作就在此方法之前添加
        (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).setupContext(context)
        super.onAttach(context)
    }

    /**
     * Reads under the fragment's own lock. This returns false when there is no host activity,
     * because null == false is false.
     */
    open fun isActive(): Boolean = synchronized(this) {
        activity?.isFinishing == false && isAdded && !isRemoving
    }

    fun dialogLayoutAnimation(dialogLayout: View) {
        dialogLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes before the view has a size and a positive Y are ignored. The
                // listener then removes itself, so the animation runs only once.
                if (dialogLayout.width > 0 && dialogLayout.height > 0 && dialogLayout.getY() > 0) {
                    dialogLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // animate
                    val translation = ObjectAnimator.ofFloat(dialogLayout, "Y", (DeviceUtil.getDeviceHeight(context) * 0.6).toFloat(), dialogLayout.getY())
                    val alpha = ObjectAnimator.ofFloat(dialogLayout, View.ALPHA, 0f, 1f)
                    val animSet = AnimatorSet()
                    animSet.playTogether(translation, alpha)
                    animSet.duration = 200
                    animSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {

                        }
                    })
                    animSet.start()
                }

            }
        })

    }
}
