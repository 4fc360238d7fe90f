/*
 * Points PaymentMethodsBaseActivity at BookingMenuPaymentMethodsFragment and lets this screen open
 * without login.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import com.norvitix.android.ui.activity.base.PaymentMethodsBaseActivity

class BookingMenuPaymentMethodsActivity : PaymentMethodsBaseActivity() {

    override fun getFragmentClassName(): String {
        return BookingMenuPaymentMethodsFragment::class.java.name
    }

    override fun requiresLogin(): Boolean {
        return false
    }
}
