/*
 * Chooses the empty-state drawable from the same two flags, checked in the same order as the title
 * and description functions, so the three stay in step.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norvitix.android.R

class NoResultIconFunction(private val application: Application) : (Boolean?, Boolean?) -> Drawable? {
    /**
     * Returns null when neither flag is true.
     */
    override fun invoke(isNoGpsType: Boolean?, isNoResultType: Boolean?): Drawable? = when {
        isNoGpsType == true -> ContextCompat.getDrawable(application, R.drawable.common_emptypage_nogps)
        isNoResultType == true -> ContextCompat.getDrawable(application, R.drawable.common_emptypage_restaurant)
        else -> null
    }
}
