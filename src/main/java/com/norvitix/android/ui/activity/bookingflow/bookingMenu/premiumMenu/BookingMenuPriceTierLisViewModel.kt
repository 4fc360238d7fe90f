/*
 * Turns one BookingMenuModel into display values for the price-tier screen: the host pushes the
 * model into bookingMenu, and each derived LiveData re-maps it when it changes while observed.
 * regionId and the click listeners are plain fields the host sets directly, and isShowButton
 * separately drives the button text size.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import unnamed.CommonUtils
import unnamed.PriceTierInfo
import unnamed.StringUtils

class BookingMenuPriceTierLisViewModel(application: Application) : AndroidViewModel(application) {

    val bookingMenu = MutableLiveData<BookingMenuModel>()

    var bookClickListener: View.OnClickListener? = null
    var secondaryClickListener: View.OnClickListener? = null

    var regionId: Int? = null

    val isShowButton = MutableLiveData<Boolean>()
    val menuStatusInactive = MutableLiveData<Boolean>()

    /**
     * Null when the model has no original price tag, so the label can be hidden; otherwise the
     * localized prefix is put in front of the tag.
     */
    val originalPriceText: LiveData<String?> = bookingMenu.map {
        val originalPriceTag = it?.originalPriceTag
        originalPriceTag?.let {
            StringUtils.getString(this, R.string.booking_price_tier_detail_page_original_price) + it
        }
    }

    val isPremiumMenu: LiveData<Boolean> = bookingMenu.map {
        it.type == BookingMenuTypeEnum.PREMIUM_MENU.value
    }

    val strikethroughPrice: LiveData<SpannableStringBuilder?> =
        bookingMenu.map {
            val originalPriceTag = it?.originalPriceTag
            originalPriceTag?.let {
                // The strikethrough runs from index 0 to the builder's length, so every character
                // of the tag is struck.
                val spannableString = SpannableStringBuilder(originalPriceTag)
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableString
            }
        }

    val descriptionText: LiveData<String?> =
        bookingMenu.map {
            val minQuantity = it?.minQuantity
            // With a minQuantity of 4 the text is the description followed by the minimum-order
            // text formatted with 4 in parentheses; without it, only the description.
            if (minQuantity != null) {
                "${StringUtils.getString(this, R.string.booking_price_tier_detail_page_desc)} (${StringUtils.getFormattedString(
                    this, R.string.booking_menu_moq, minQuantity.toInt()
                )})"
            } else {
                StringUtils.getString(this, R.string.booking_price_tier_detail_page_desc)
            }
        }

    val priceTierList: LiveData<PriceTierInfo?> =
        bookingMenu.map {
            val priceTiers = it?.bookingMenuPriceGroups
            // A missing or empty group list gives null rather than an empty PriceTierInfo.
            // regionId is read when the mapping runs, so it must be set before bookingMenu gets a
            // value, and it falls back to 0.
            if (priceTiers != null && priceTiers.size > 0) {
                PriceTierInfo(priceTiers, regionId ?: 0, it.isPremiumMenu)
            } else null
        }

    val buttonTextSize: LiveData<Float?> =
        isShowButton.map {
            // Only an explicit true picks 90 dp; false or null gives 33 dp, both converted to
            // pixels.
            if (it == true) {
                CommonUtils.dpToPxFloat(application.applicationContext, 90)
            } else {
                CommonUtils.dpToPxFloat(application.applicationContext, 33)
            }
        }
}
