/*
 * Callback object that does nothing when invoked.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

internal object PremiumPoiSr1FragmentNoOp : () -> Unit {
    override fun invoke() {}
}
