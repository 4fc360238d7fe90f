/*
 * Glide target that receives a loaded filter icon and only records a flag from its width on the
 * view model; the bitmap is neither displayed nor kept.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel

class FilterIconTarget(
    private val model: TakeawayListFilterIconViewModel
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        applyBitmap(resource, transition)
    }

    /**
     * Also callable directly with a bitmap; the transition argument is ignored.
     */
    fun applyBitmap(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        // Icons exactly 104 px wide are flagged on the view model
        model.largeIcon.value = bitmap.width == 104
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
