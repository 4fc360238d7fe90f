/*
 * Exposes one featured home coupon to a list item layout. The coupon is pushed into
 * couponLiveData, and every other LiveData is a map of it, so each display field is recomputed
 * when a new coupon is set. Text fields come straight from the model, from string resources, or
 * from the region's offer configuration. Clicks do not use the LiveData at all: the listener reads
 * the coupon from the clicked view's tag and opens a detail screen for it.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.FeatureItemCouponsModel
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum
import com.norvitix.android.ui.enums.OfferTypeEnum

class HomeFeaturedOfferViewItemViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Single input for this item. Setting a value drives all the derived fields below, and a null
     * value makes each of them null, or 0 for timerIcon.
     */
    val couponLiveData = MutableLiveData<FeatureItemCouponsModel.CouponModel>()
    val doorPhotoIcon: LiveData<String?> =
            couponLiveData.map {
                it?.doorPhoto?.urls?.icon
            }
    val title:LiveData<String?> =
            couponLiveData.map {
                it?.title
            }
    val poiInfo:LiveData<String?> =
            couponLiveData.map { couponModel ->
                couponModel?.coupon?.pois?.run {
                    // Several POIs collapse to one shared label, exactly one POI gives its name,
                    // and an empty list gives null.
                    if (size > 1) getApplication<Application>().getString(R.string.payment_summary_poi_info_multiple_poi)
                    else firstOrNull()?.name
                }
            }
    val discountPriceTag:LiveData<String?> =
            couponLiveData.map { couponModel ->
                couponModel?.coupon?.run {
                    // Only vouchers show a price tag, with a missing tag turned into an empty
                    // string. Other coupon types yield null.
                    if (couponType == OfferTypeEnum.Vouchers.value()) {
                        tmOfferDetail?.discountPriceTag ?: ""
                    }else null
                }

            }
    val discountText:LiveData<String?> =
            couponLiveData.map { couponModel ->
                val coupon = couponModel?.coupon
                val tmOfferDetail = coupon?.tmOfferDetail
                val discountTagText = tmOfferDetail?.tag
                if (discountTagText.isNullOrBlank())null
                else {
                    // Falls back to the raw tag when no discount type string is configured for the region
                    var discountText = discountTagText
                    coupon?.run {
                        tmOfferDetail?.run {
                            val homeDistrict = RegionManager.getInstance(application).getCountryByRegionId(regionId)
                            if (homeDistrict != null && homeDistrict.tmConfig != null && homeDistrict.tmConfig?.offerConfig !=null && discountTagText != null) {
                                val discountTypeStr = homeDistrict.tmConfig?.offerConfig?.getDiscountTypeStringByTypeId(application, discountType)
                                if (discountTypeStr != null && discountTypeStr.isNotBlank()) {
                                    // The configured string is a template, so a template of "%@
                                    // off" with tag "20%" gives "20% off".
                                    discountText = discountTypeStr.replace("%@", discountTagText)
                                }
                            }
                        }
                    }
                    discountText
                }
            }
    val timerIcon:LiveData<Int> =
            couponLiveData.map {
                it?.coupon?.run {
                    // Last-minute redemption shows the timer drawable. 0 stands for no icon,
                    // including when there is no coupon.
                    if (redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()){
                        R.drawable.icon_timer
                    }else 0
                } ?: 0
            }

    val clickListener:  View.OnClickListener = View.OnClickListener { openCouponDetail(it) }
    private fun openCouponDetail(view: View) {
        val context: Context = view.context
        // The coupon comes from the view tag, so the bound view must carry a CouponModel. Without
        // one, or without its coupon, the click does nothing.
        val couponModel = view.tag as? FeatureItemCouponsModel.CouponModel
        val coupon = couponModel?.coupon?:return
        val i: Intent = if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
            Intent(context, VoucherDetailActivity::class.java)
        } else {
            Intent(context, OfferDetailActivity::class.java)
        }
        i.putExtra("GASource", "Home")
        val extras = Bundle()
        // The detail screens receive the coupon id, the type as text and the region id, while
        // GASource marks the click as coming from Home.
        extras.putInt("couponId", coupon.couponId)
        extras.putString("offerType", coupon.couponType.toString())
        extras.putInt("regionId", coupon.regionId)
        i.putExtras(extras)
        context.startActivity(i)
    }
}
