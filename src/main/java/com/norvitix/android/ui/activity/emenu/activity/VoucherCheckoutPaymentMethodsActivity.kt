/*
 * Payment-methods screen for voucher checkout; the base activity hosts the fragment whose class
 * name this override returns.
 */
package com.norvitix.android.ui.activity.emenu.activity

import com.norvitix.android.ui.activity.base.PaymentMethodsBaseActivity
import com.norvitix.android.ui.activity.emenu.fragment.VoucherCheckoutPaymentMethodsFragment

class VoucherCheckoutPaymentMethodsActivity : PaymentMethodsBaseActivity() {
    override fun getFragmentClassName(): String =
        VoucherCheckoutPaymentMethodsFragment::class.java.name
}
