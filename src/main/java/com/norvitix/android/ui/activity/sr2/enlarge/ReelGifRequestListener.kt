/*
 * Plays a loaded GIF once in an ImageView, then shows the liked drawable on the fragment's like
 * icon. Glide calls this listener when the load fails or succeeds, and both paths stop early if
 * the fragment is inactive. On success the shared layout params take a height from
 * CommonUtils.dispatch for 77, and when the single loop ends the height is reset from the call for
 * 35.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.norvitix.android.R

import unnamed.CommonUtils

class ReelGifRequestListener(
    private val fragment: ReelFragment,
    private val view: ImageView,
    private val layoutParams: ViewGroup.LayoutParams
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        if (fragment.isActive() == false) {
            // Returning true tells Glide the failure is handled, so nothing more happens once the
            // fragment is inactive.
            return true
        }
        view.visibility = View.VISIBLE
        // False lets Glide go on to its usual failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (fragment.isActive() == false) {
            // True stops Glide from setting the GIF on the target of an inactive fragment.
            return true
        }
        view.layoutParams = layoutParams.apply {
            height = CommonUtils.dispatch(arrayOf<Any>(view.context, 77), -1099337556, 1099337559, 77) as Int
        }
        // One loop means onAnimationEnd fires after a single pass.
        resource?.setLoopCount(1)
        resource?.start()
        resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) {
                super.onAnimationStart(drawable)
            }

            override fun onAnimationEnd(drawable: Drawable?) {
                fragment.binding!!.likeIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.reels_icon_liked
                    )
                )
                view.layoutParams = layoutParams.apply {
                    height = CommonUtils.dispatch(arrayOf<Any>(view.context, 35), -1099337556, 1099337559, 35) as Int
                }
            }
        })
        // This is the same params object given to view, so the icon gets that height too.
        fragment.binding!!.likeIcon.setLayoutParams(layoutParams)
        return false
    }
}
