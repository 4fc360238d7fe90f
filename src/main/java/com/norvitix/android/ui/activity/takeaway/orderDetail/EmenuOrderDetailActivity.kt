/*
 * Hosts the order detail screen in one container. It first shows EmenuOrderDetailFragment, which
 * fetches the order and calls showOrderDetail. That call stores the model, writes it and an
 * order-type ordinal into the intent extras, and swaps in a delivery or takeaway detail fragment.
 * currentFragment always points at the fragment on screen so it can handle back first. Back then
 * either returns the model to the caller or, after checkout, restarts home and opens the order
 * list.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.norvitix.android.R
import com.norvitix.android.network.models.OrderChannelEnum
import com.norvitix.android.network.models.TakeawayOrderDetailModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailFragment
import com.norvitix.android.ui.activity.order.MyOrderActivity
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment.OrderTypeEnum
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.TakeAwayBasketManager

class EmenuOrderDetailActivity : NorviTixSuperActivity() {

    /**
     * Last order loaded, set by showOrderDetail or setOrderModel. Back passes it to the caller,
     * even when it is null.
     */
    private var orderModel: TakeawayOrderDetailModel? = null

    /**
     * Whichever fragment the last transaction put in the container; it gets the first chance to
     * consume back presses.
     */
    private var currentFragment: NorviTixSuperFragment? = null

    override fun initTitleBar() {
        super.initTitleBar()
        title = ""
    }

    override fun onBackPressed() {
        // A null fragment counts as "not handled".
        val isFragmentHandle = currentFragment?.onBackPressed() ?: false
        if (!isFragmentHandle) {
            // The activity must be launched with extras; without them this throws.
            val bundle = intent.extras!!
            if ("from_checkout_form" == bundle.getString("submitSource")) {
                restartHomeActivity()
                var orderTypeEnum = ""
                // A missing orderType reads as -1, matches neither branch and falls to the
                // takeaway case. That case resets the takeaway basket. The delivery branch resets
                // no basket.
                if (intent.getIntExtra("orderType", -1) == OrderTypeEnum.Dinein.ordinal) {
                    DineInBasketManager.getInstance().reset()
                    orderTypeEnum = OrderTypeEnum.Dinein.toString()
                } else if (intent.getIntExtra("orderType", -1) == OrderTypeEnum.Delivery.ordinal) {
                    orderTypeEnum = OrderTypeEnum.Delivery.toString()
                } else {
                    TakeAwayBasketManager.getInstance().reset()
                    orderTypeEnum = OrderTypeEnum.Takeaway.toString()
                }
                // Opens the order list for the same region, filtered by the order type's name, for
                // example "Dinein".
                val intent = Intent(this, MyOrderActivity::class.java)
                val extras = Bundle()
                extras.putInt("countryId", mRegionID)
                extras.putString("orderType", orderTypeEnum)
                intent.putExtras(extras)
                startActivity(intent)
            } else {
                // When the screen was not reached from checkout, back returns RESULT_OK with the
                // current model.
                val i = Intent()
                i.putExtra("orderModel", orderModel as Parcelable?)
                setResult(Activity.RESULT_OK, i)
                super.onBackPressed()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // All launch extras become the fragment's arguments: orderSearchId, orderType and the
        // optional region override.
        val fragment: NorviTixSuperFragment = EmenuOrderDetailFragment.createWithArguments(intent.extras)
        currentFragment = fragment
        transaction
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    fun setOrderModel(orderModel: TakeawayOrderDetailModel?) {
        this.orderModel = orderModel
    }

    fun showOrderDetail(orderDetailModel: TakeawayOrderDetailModel) {
        orderModel = orderDetailModel
        // Writing to the activity's own intent means the next fragment's arguments and
        // onBackPressed both see this model and the order type.
        intent.putExtra("orderModel", orderDetailModel as Parcelable)
        // Maps the channel to an order-type ordinal: the four dining channels give Dinein,
        // Delivery gives Delivery, and every other channel, including unknown ones, gives
        // Takeaway. For example, DiningOrderChannelFoodcourtTakeaway gives the Takeaway ordinal.
        intent.putExtra("orderType", when (orderDetailModel.channelId) {
            OrderChannelEnum.DiningOrderChannelFullService -> OrderTypeEnum.Dinein.ordinal
            OrderChannelEnum.DiningOrderChannelQuickService -> OrderTypeEnum.Dinein.ordinal
            OrderChannelEnum.DiningOrderChannelQuickServiceWithTableNo -> OrderTypeEnum.Dinein.ordinal
            OrderChannelEnum.DiningOrderChannelFoodcourtDinein -> OrderTypeEnum.Dinein.ordinal
            OrderChannelEnum.DiningOrderChannelDelivery -> OrderTypeEnum.Delivery.ordinal
            OrderChannelEnum.DiningOrderChannelTakeaway -> OrderTypeEnum.Takeaway.ordinal
            OrderChannelEnum.DiningOrderChannelFoodcourtTakeaway -> OrderTypeEnum.Takeaway.ordinal
            OrderChannelEnum.DiningOrderChannelPaeryFood -> OrderTypeEnum.Takeaway.ordinal
            else -> OrderTypeEnum.Takeaway.ordinal
        })

        // Only the delivery channel gets the delivery detail fragment; every other channel shares
        // the takeaway checkout detail fragment.
        if (orderDetailModel.channelId === OrderChannelEnum.DiningOrderChannelDelivery) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragment: NorviTixSuperFragment = DeliveryOrderDetailFragment.newInstance(intent.extras)
            // currentFragment is updated before the commit so back presses reach the new fragment.
            currentFragment = fragment
            transaction
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        } else {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragment: NorviTixSuperFragment = TakeawayCheckoutOrderDetailFragment.newInstance(intent.extras)
            currentFragment = fragment
            transaction
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }
}
