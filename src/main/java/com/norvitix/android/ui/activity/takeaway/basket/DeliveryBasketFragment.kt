/*
 * Delivery version of the take-away basket screen. It supplies the delivery basket singleton, the
 * delivery theme and the delivery item-detail screen, and reads the chosen delivery address from
 * its arguments. `goToCheckout` copies all arguments into a `CheckoutFormActivity` intent, adds
 * basket and POI data, and starts it for a result. `onActivityResult` then acts on the result
 * code: it either closes the host activity or reopens the address picker.
 */
package com.norvitix.android.ui.activity.takeaway.basket

import android.content.Intent
import android.os.Parcelable
import com.norvitix.android.R
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity
import com.norvitix.android.ui.activity.takeaway.itemDetail.DeliveryItemDetailActivity
import java.io.Serializable
import unnamed.TakeAwayBasketManager

class DeliveryBasketFragment : TakeAwayBasketFragment() {

    override fun initView() {
        super.initView()
        // Uses a safe cast, so if the basket is not a `DeliveryBasketManager` the picker gets a
        // null address.
        timePicker.setAddressModel((getBasket() as? DeliveryBasketManager)?.getSelectedAddress())
    }

    override fun loadData() {
        super.loadData()
        arguments?.let {
            // The host can ask for the time picker to open right after data loads. When the flag
            // is absent, this defaults to false.
            if (it.getBoolean("default_show_time_picker", false)) {
                showTimePicker()
            }
        }
    }

    override fun getDeliveryAddress(): SupportedDeliveryAddressModel? {
        return arguments?.getParcelable("SelectedSupportedDeliveryAddress")
    }

    override fun getBasket(): TakeAwayBasketManager {
        return DeliveryBasketManager.getInstance()
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_take_away_basket

    override fun getTakeAwayTheme(): TakeAwayTheme = TakeAwayTheme.Delivery

    override fun trackScreenView() {
    }

    override fun createItemDetailIntent(): Intent {
        return Intent(context, DeliveryItemDetailActivity::class.java)
    }

    override fun trackCheckoutEvent() {
    }

    override fun goToCheckout() {
        // Returns without tracking or navigating if the fragment is no longer attached to an
        // activity.
        val activity = activity ?: return
        trackCheckoutEvent()
        val intent = Intent(activity, CheckoutFormActivity::class.java)
        val arguments = arguments
        arguments?.apply {
            intent.putExtras(this)
        }
        // If the arguments or the flag are missing, this puts false.
        intent.putExtra("isDeeplink", arguments?.getBoolean("isDeeplink", false) as Serializable?)
        intent.putExtra("isFromBasket", true)
        intent.putExtra("poiModel",
            getBasket().getPoi() as Parcelable?
        )
        intent.putExtra("checkout_type", "takeaway/delivery")
        // -2 is used as the "absent" marker, so `promotionId` is only added when the arguments
        // actually hold a different value.
        if (arguments != null && arguments.getInt("promotionId", -2) != -2) {
            intent.putExtra("promotionId",
                arguments.getInt("promotionId", -2) as Serializable?
            )
        }
        if (arguments != null && arguments.getBoolean("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance",
                arguments.getBoolean("is_show_top_poi_layout_and_hide_distance", false)
            )
        }
        // The reply arrives in `onActivityResult`, which checks only the result code and not this
        // request code.
        startActivityForResult(intent, 3446)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result 9 is passed on to the host activity, which then finishes. Result 10 returns the
        // user to the delivery address picker. Any other result goes to the base class.
        when (resultCode) {
            9 -> {
                activity!!.setResult(9)
                activity!!.finish()
            }
            10 -> {
                reopenDeliveryAddressPicker()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun reopenDeliveryAddressPicker() {
        timePicker.openDeliveryAddressPicker()
    }

    /**
     * The dialog's only button sends the user back to the time picker to choose another slot.
     */
    override fun showTimeUnavailableDialog() {
        showSingleButtonDialog(null,
            getString(R.string.delivery_order_time_unavailable),
            getString(R.string.takeaway_change_time_button),
            { timePicker.openTimePicker() },
            true
        )
    }
}
