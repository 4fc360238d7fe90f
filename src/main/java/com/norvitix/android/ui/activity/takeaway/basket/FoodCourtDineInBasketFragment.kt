/*
 * Dine-in food-court basket screen built on the shared basket fragment. It uses the dine-in basket
 * singleton, the dine-in theme, layout and item-detail screen, and it turns off the time picker.
 * `goToCheckout` first checks whether the POI requires table details and none have been recorded
 * yet. In that case it starts a QR scan instead of going to checkout. Otherwise it copies the
 * arguments into a `CheckoutFormActivity` intent and starts it for a result. The offer loader
 * fetches menu offers for the region and POI and, on success, recalculates the discount against
 * the basket total.
 */
package com.norvitix.android.ui.activity.takeaway.basket

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.MenuOffersModel
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity
import com.norvitix.android.ui.activity.takeaway.itemDetail.DineInItemDetailActivity
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingFoodCourtTypeFragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import java.io.Serializable
import unnamed.TakeAwayBasketManager
import unnamed.AnalyticsTracker
class FoodCourtDineInBasketFragment : BasketFragment() {
    override fun initView() {
        super.initView()
        // `requireActivity` throws if the fragment is not attached, so this assumes the view is
        // set up while attached.
        setThemeColor(ContextCompat.getColor(requireActivity(), R.color.o))
    }

    override fun getBasket(): TakeAwayBasketManager {
        return DineInBasketManager.getInstance()
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_dine_in_basket
    }

    override fun getTakeAwayTheme(): TakeAwayTheme {
        return TakeAwayTheme.Dinein
    }

    override fun trackScreenView() {
        // The screen name is the tag with the basket's POI id appended.
        AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.SELFORDERBASKET.getGaTagName() + getBasket().getPoiId())
    }

    override fun createItemDetailIntent(): Intent {
        return Intent(context, DineInItemDetailActivity::class.java)
    }

    override fun trackCheckoutEvent() {
        // For example, `mRegionID` 3 and POI 12 give the label "CityID:3; POIID:12; Sr:basket".
        AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SelfOrder.getGaTagName(), GAActionNameEnum.SELFORDERCHECKOUT.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + getBasket().getPoiId() + "; Sr:basket")
    }

    /**
     * Left empty, so any base-class call to open the time picker does nothing for dine-in.
     */
    override fun showTimePicker() {
    }

    override fun goToCheckout() {
        // Stays false unless both the POI and its `dineInInfo` exist and that info requires a
        // table.
        var requiredTableInfo = false
        val poiModel = getBasket().getPoi()
        val dineInInfo = poiModel?.dineInInfo
        if (poiModel != null && dineInInfo != null) {
            requiredTableInfo = dineInInfo.requiredTableInfo
        }
        // table details are still missing, so ask for them before checking out
        if (requiredTableInfo && DineInBasketManager.getInstance().getTableInfo() == null) {
            // Returns without tracking or opening checkout, so the user has to tap checkout again
            // once a table is set.
            startQrScan(null)
            return
        }
        val activity = activity ?: return
        trackCheckoutEvent()
        val intent = Intent(activity, CheckoutFormActivity::class.java)
        val arguments = arguments
        arguments?.apply {
            intent.putExtras(this)
        }
        intent.putExtra("isDeeplink", arguments?.getBoolean("isDeeplink", false) as Serializable?)
        intent.putExtra("isFromBasket", true)
        intent.putExtra("poiModel",
            DineInBasketManager.getInstance().getPoi() as Parcelable?
        )
        // Forwarded from the arguments unchanged, and may be null. The delivery basket uses a
        // fixed value here instead.
        intent.putExtra("checkout_type", arguments?.getString("checkout_type"))
        if (arguments != null && arguments.getInt("promotionId", -2) != -2) {
            intent.putExtra("promotionId",
                arguments.getInt("promotionId", -2) as Serializable?
            )
        }
        // Forwarded only when the argument under the food-court key holds that same constant as
        // its value.
        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME == arguments?.getString(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME)) {
            intent.putExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME,
                ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME
            )
        }
        if (arguments != null && arguments.getBoolean("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance",
                arguments.getBoolean("is_show_top_poi_layout_and_hide_distance", false)
            )
        }
        // The result is handled by the base class, because this fragment does not override
        // `onActivityResult`.
        startActivityForResult(intent, 3446)
    }

    private fun loadTakeAwayOffers() {
        TakeAwayManager.getInstance().getTakeAwayOfferList(mRegionID, getBasket().getPoiId(), object : IResponseHandler<MenuOffersModel> {
            override fun onSuccess(resultCode: Int, size: Int, rawResponse: ByteArray, data: MenuOffersModel?) {
                handleOffers(resultCode, size, rawResponse, data)
            }

            override fun onFailure(resultCode: Int, size: Int, e: Exception?, data: MenuOffersModel?) {
                onOffersFailed(resultCode, size, e, data)
            }

            fun handleOffers(resultCode: Int, size: Int, rawResponse: ByteArray, data: MenuOffersModel?) {
                // The offer model and discount are updated only while `isActive()` is true. The
                // discount uses the basket total at the moment the response arrives.
                if (isActive()) {
                    setOfferModel(data)
                    updateOfferDiscount(getBasket().getBasketTotal())
                }
            }

            // A failure changes nothing, so any earlier offer data stays in place.
            fun onOffersFailed(resultCode: Int, size: Int, e: Exception?, data: MenuOffersModel?) {}
        })
    }

    /**
     * Returns "takeaway" even though this is the dine-in basket.
     */
    override fun getBasketType(): String {
        return "takeaway"
    }
}
