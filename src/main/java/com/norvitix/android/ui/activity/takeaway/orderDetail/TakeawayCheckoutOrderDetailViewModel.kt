/*
 * Holds a takeaway order's detail and its checkout code as LiveData and derives display values
 * from them through map. Setting orderDetail updates the FAQ link, the loyalty point count and the
 * reward title, while setting checkoutCode updates the presence flag, name and tag. The derived
 * fields change only when one of these two sources is set. The click listeners, toggle flag and
 * runtime error are plain holders with no logic in this class.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.models.TakeawayOrderDetailModel
import unnamed.RuntimeExecutionException
import java.util.Locale

class TakeawayCheckoutOrderDetailViewModel : ViewModel() {

    val orderDetail = MutableLiveData<TakeawayOrderDetailModel?>()

    val checkoutCode = MutableLiveData<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel?>()

    /**
     * Null maps to false, so the init step below yields false until a code is set.
     */
    val isCheckoutCodePresent = checkoutCode.map {
        it != null
    }

    val checkoutCodeName = checkoutCode.map {
        it?.name
    }

    val checkoutCodeTag = checkoutCode.map {
        it?.tag
    }

    val faqUrl = orderDetail.map {
        // Without a poi the link is null and no region lookup happens.
        val poi = it?.poi ?: return@map null
        val regionName = RegionManager.getInstance(
            NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        ).getCountry(poi.regionId)?.countryCode?.uppercase(Locale.ENGLISH)
        // Only the country codes HK and MO get a link; uppercasing with Locale.ENGLISH keeps this
        // match independent of the device's case rules.
        if (regionName == "HK" || regionName == "MO") {
            val application = NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            val language = application.getSettings().getLanguage()
            // Any of the three Chinese language settings picks the Chinese FAQ page; every other
            // language gets the English page.
            val baseUrl = when {
                application.getString(R.string.language_zh_hk) == language
                        || application.getString(R.string.language_zh_tw) == language
                        || application.getString(R.string.language_zh_cn) == language -> {
                    "https://campaign.example/faq/topic/takeaway/"
                }
                else -> {
                    "https://campaign.example/faq-en/topic/takeaway/"
                }
            }
            // The link always ends in an empty text query parameter, so callers can append to it.
            baseUrl + "?text="
        } else {
            null
        }
    }

    val pointCount =
        orderDetail.map {
            // Missing detail, point info or list all count as 0.
            it?.pointInfo?.loyaltyPoint?.size ?: 0
        }

    val runtimeError = MutableLiveData<RuntimeExecutionException>()

    val clickListener = MutableLiveData<View.OnClickListener>()

    val toggle = MutableLiveData<Boolean>()

    val secondClickListener = MutableLiveData<View.OnClickListener>()

    init {
        // Giving both sources an initial null lets every mapped field compute a default, such as
        // false or 0, once observed, rather than stay unset.
        checkoutCode.value = null
        orderDetail.value = null
    }

    val rewardTitle: LiveData<String> =
        orderDetail.map {
        // Only an explicit true picks the invalid title; false and null both fall to the normal
        // reward title.
        when (it?.pointInfo?.isLoyaltyPointEarnInactive) {
            true ->
                (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .getString(R.string.orpay_reward_invalid_title)
            else ->
                (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .getString(R.string.takeaway_reward_title)
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
