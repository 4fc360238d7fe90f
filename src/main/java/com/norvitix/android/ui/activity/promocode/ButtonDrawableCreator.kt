/*
 * Builds a button background from an enabled flag, and the class is itself a (Boolean) ->
 * Drawable? function so it can be passed wherever such a mapper is expected. Disabled buttons get
 * the plain button_gy_radius_8 resource. Enabled buttons get a mutated button_dr_radius_8 tinted
 * from the view model's current service type and promo type.
 */
package com.norvitix.android.ui.activity.promocode

import android.app.Application
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.norvitix.android.R

class ButtonDrawableCreator(
    private val application: Application,
    private val viewModel: AddPromoCodeViewModel
) : (Boolean) -> Drawable? {

    fun createButtonDrawable(isEnable: Boolean): Drawable? {
        if (!isEnable) {
            return ContextCompat.getDrawable(application, R.drawable.button_gy_radius_8)
        }
        // mutate() keeps setColor from changing other users of the same drawable resource.
        val drawable = ContextCompat.getDrawable(application, R.drawable.button_dr_radius_8)?.mutate()
        // Only a GradientDrawable can be tinted; anything else yields no drawable
        return (drawable as? GradientDrawable)?.apply {
            val color = when {
                // The "dinein" service type takes priority over promo type, so dinein with
                // promoType 5 still gets R.color.o.
                viewModel.serviceType.value == "dinein" ->
                    ContextCompat.getColor(application, R.color.o)
                else -> when (viewModel.promoType.value) {
                    // A null or unlisted promo type falls through to R.color.lgy.
                    1, 9, 10 -> ContextCompat.getColor(application, R.color.or)
                    2, 7 -> ContextCompat.getColor(application, R.color.o)
                    3, 4, 6 -> ContextCompat.getColor(application, R.color.dgr)
                    5 -> ContextCompat.getColor(application, R.color.y)
                    else -> ContextCompat.getColor(application, R.color.lgy)
                }
            }
            setColor(color)
        }
    }

    /**
     * Delegates, so an instance can be called directly as the mapper function.
     */
    override fun invoke(value: Boolean): Drawable? {
        return createButtonDrawable(value)
    }
}
