/*
 * Supplies the header of a checkout summary as LiveData: image, name, district line, region and
 * remark. One constructor copies fields from a venue. The other shows a default picture based on
 * the voucher's redeem method and builds the district line from the voucher and an optional
 * selected venue. All values are sent with postValue, so observers receive them on the main thread
 * after the constructor returns. billing and flag are never set here.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BillingModel
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum

class PoiHeaderViewModel() : AndroidViewModel(
    NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
) {
    /**
     * Holds either a url string or a Drawable, depending on the constructor used.
     */
    val image: MutableLiveData<Any?> = MutableLiveData()
    val poiName: MutableLiveData<String?> = MutableLiveData()
    val poiDistrictName: MutableLiveData<String?> = MutableLiveData()
    val billing: MutableLiveData<BillingModel?> = MutableLiveData()
    val regionId: MutableLiveData<Int?> = MutableLiveData()
    val remarkText: MutableLiveData<String> = MutableLiveData("")
    val flag: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Typed through getApplication's generic return type, so a different Application subclass
     * would fail here.
     */
    private val norviTixApplication: NorviTixApplication = getApplication()

    constructor(poi: PoiModel?, remark: String?) : this() {
        image.postValue(poi?.doorPhoto?.url)
        poiName.postValue(poi?.name)
        // The flat districtName is preferred, with the nested district's name as a fallback.
        poiDistrictName.postValue(poi?.districtName ?: poi?.district?.name)
        regionId.postValue(poi?.regionId)
        // A null remark becomes an empty string, matching the initial value.
        remarkText.postValue(remark ?: "")
    }

    constructor(voucher: CouponModel?, selectedPoi: PoiModel?, remark: String?) : this() {
        image.postValue(ContextCompat.getDrawable(
                NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                if (voucher?.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_VOUCHER.value()) {
                    R.drawable.img_profile_voucher_default
                } else {
                    R.drawable.img_profile_cashvoucher_default
                }
        ))
        poiName.postValue(voucher?.title)
        // Checks run in order: a multi-venue offer, then the selected venue, then a voucher with
        // exactly one venue, then the multi-venue text. With a selected venue named "A" in
        // district "B", the line is "A (B)"; with no district it is just "A".
        poiDistrictName.postValue(if (voucher?.tmOfferDetail?.isMultiPoi == true) {
            norviTixApplication.getString(R.string.payment_summary_poi_info_multiple_poi)
        } else if (selectedPoi != null) {
            val district = selectedPoi.district
            val districtName = selectedPoi.districtName ?: district?.name
            if (districtName != null) "${selectedPoi.name} ($districtName)" else selectedPoi.name
        } else if (voucher?.pois?.size == 1)  {
            voucher?.pois?.get(0)?.let {
                val district = it.district
                val districtName = it.districtName ?: district?.name
                if (districtName != null) "${it.name} ($districtName)" else it.name
            }
        } else {
            norviTixApplication.getString(R.string.payment_summary_poi_info_multiple_poi)
        })
        regionId.postValue(voucher?.regionId)
        remarkText.postValue(remark ?: "")
    }
}
