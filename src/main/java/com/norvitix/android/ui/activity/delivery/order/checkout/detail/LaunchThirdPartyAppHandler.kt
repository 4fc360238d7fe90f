/*
 * Launches another installed app by package name from the order detail fragment. It adds a result
 * code derived from the order status and the fragment's order type to the launch intent. The
 * handler quietly does nothing if the name is null, the fragment is detached, no package manager
 * exists or the package has no launch intent.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import android.app.Activity
import com.norvitix.android.network.models.TASOrderStatusEnum
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.belritec.util.Log

/**
 * Opens the launch intent of the given package and passes the order result and order type to it.
 */
class LaunchThirdPartyAppHandler(
    private val fragment: DeliveryOrderDetailFragment
) : (String?) -> Unit {
    override fun invoke(packageName: String?) {
        if (packageName == null) return
        val context = fragment.context ?: return
        val pm = context.packageManager ?: return

        try {
            val intent = pm.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                // Failed orders are reported as -2, all others as RESULT_OK
                val status = fragment.orderDetail?.status ?: TASOrderStatusEnum.OrderFailed.value()
                if (status == TASOrderStatusEnum.OrderFailed.value()
                    || status == TASOrderStatusEnum.PaymentFailed.value()
                ) {
                    intent.putExtra("resultCode", -2)
                } else {
                    intent.putExtra("resultCode", Activity.RESULT_OK)
                }
                // With no arguments, the ordinal of Takeaway is sent; with arguments but no
                // "orderType" key, getInt yields 0.
                val orderType = if (fragment.arguments == null) MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal else
                    fragment.arguments?.getInt("orderType")
                intent.putExtra("orderType", orderType)
                fragment.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure, such as the activity start throwing, is only logged, and nothing is
            // launched.
            Log.e("Error on launch: $packageName", e)
        }

    }
}
