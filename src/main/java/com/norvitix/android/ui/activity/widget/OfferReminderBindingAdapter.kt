/*
 * Binding adapters that let layouts drive OfferReminder: a non-null model is stored, and a change
 * to price or showNextOffer rebuilds the reminder. A null model is ignored, so the model stored
 * earlier stays in use.
 */
package com.norvitix.android.ui.activity.widget

import androidx.databinding.BindingAdapter

import com.norvitix.android.network.models.MenuOffersModel

import kotlin.jvm.JvmStatic

object OfferReminderBindingAdapter {

    @JvmStatic
    @BindingAdapter("setModel")
    fun setModel(offerReminder: OfferReminder, model: MenuOffersModel?) {
        if (model != null)
            offerReminder.setModel(model)
    }

    @JvmStatic
    @BindingAdapter(value = ["price", "showNextOffer"], requireAll = false)
    fun updateDiscount(offerReminder: OfferReminder, price: Double = 0.0, showNextOffer: Boolean = true) {
        offerReminder.updateDiscount(price, showNextOffer)
    }
}
