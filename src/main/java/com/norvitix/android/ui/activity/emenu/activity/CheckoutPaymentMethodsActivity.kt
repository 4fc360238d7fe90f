/*
 * Hosts checkout payment methods by handing the base payment-methods activity the
 * CheckoutPaymentMethodsFragment class name.
 */
package com.norvitix.android.ui.activity.emenu.activity

import com.norvitix.android.ui.activity.base.PaymentMethodsBaseActivity
import com.norvitix.android.ui.activity.emenu.fragment.CheckoutPaymentMethodsFragment

class CheckoutPaymentMethodsActivity: PaymentMethodsBaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Returns the fully qualified Java class name, not a fragment instance.
     */
    override fun getFragmentClassName(): String {
        return CheckoutPaymentMethodsFragment::class.java.name
    }
}
