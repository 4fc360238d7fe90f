/*
 * Chooses the add-card icon from a type code and a theme mode string, with createSource fixed when
 * the object is built. It is a function object, so the view model can pass it to combine together
 * with its type and themeMode LiveData.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

internal class CardIconProvider(
    private val application: Application,
    private val createSource: Int?
) : (Int?, String?) -> Drawable? {

    /**
     * A null type, or any code not listed, falls to the last branch and gets addcard_o.
     */
    override fun invoke(type: Int?, themeMode: String?): Drawable? =
            when (type) {
                2, 7 -> ContextCompat.getDrawable(application, com.norvitix.android.R.drawable.addcard_o)
                1, 10 -> {
                    when (themeMode) {
                        // dine-in service
                        "dinein" -> ContextCompat.getDrawable(application, com.norvitix.android.R.drawable.addcard_o)
                        else -> ContextCompat.getDrawable(application, com.norvitix.android.R.drawable.addcard_or)
                    }
                }
                // For type 3, 4 or 6, themeMode is ignored and only createSource decides: 201
                // gives addcard_r, while any other value, null included, gives addcard_g.
                3, 4, 6 -> {
                    when (createSource) {
                        201 -> ContextCompat.getDrawable(application, com.norvitix.android.R.drawable.addcard_r)
                        else -> ContextCompat.getDrawable(application, com.norvitix.android.R.drawable.addcard_g)
                    }
                }

                else -> ContextCompat.getDrawable(application, com.norvitix.android.R.drawable.addcard_o)
            }
}
