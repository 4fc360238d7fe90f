/*
 * Holds the checkout form's state as LiveData and derives display values from the loading flag,
 * the checkout code and the promo code using the combine helper. The derived values hide code
 * details while isLoading is not true, and the tag and no-promo flags are also switched off once a
 * promo code is set. The fragment, click listener and submit result are kept here for the views or
 * the owning screen to observe.
 */
package com.norvitix.android.ui.activity.takeaway.checkout

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import unnamed.combine

class CheckoutFormViewModel : ViewModel() {

    val clickListener = MutableLiveData<View.OnClickListener>()
    val isLoading = MutableLiveData<Boolean>(false)
    val promoCode = MutableLiveData<String>()
    val checkoutCode = MutableLiveData<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel>()
    val showDeliveryCode = MutableLiveData<Boolean>()
    val submitSuccess = MutableLiveData<Boolean>()
    val fragmentLiveData = MutableLiveData<Fragment>()

    /**
     * Yields null, not an empty string, when the name is blank or loading is false or null.
     */
    val checkoutName = combine(isLoading, checkoutCode) { isLoading, code ->
        code?.name?.takeIf { it.isNotEmpty() && isLoading == true }
    }

    /**
     * The inner combine gives the tag only while loading; the outer one then drops it whenever
     * promoCode holds a value.
     */
    val resolvedTag = combine(
            combine(isLoading, checkoutCode) { isLoading, code ->
                code?.tag?.takeIf { isLoading == true }
            }, promoCode) { a, b ->
        if (b == null) a else null
    }

    /**
     * A missing code or discountValue counts as 0.0, so loading with no code reports true.
     */
    val isNoDiscount = combine(isLoading, checkoutCode) { isLoading, code ->
        isLoading == true && (code?.discountValue ?: 0.0) <= 0.0
    }

    val isEmptyCheckout = combine(checkoutCode, promoCode) { a, b ->
        a == null && b == null
    }

    val isCodeWithoutPromo = combine(checkoutCode, promoCode) { a, b ->
        a != null && b == null
    }

    /**
     * Setting null marks the value as set, so observers get an initial null emission rather than
     * nothing.
     */
    init {
        checkoutCode.value = null
    }
}
