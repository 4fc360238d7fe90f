/*
 * Holds a payment's price totals, billing detail lines and currency, and builds a display price
 * tag. Parceling uses paired writeToParcel and constructor steps in a fixed order.
 * getTotalPriceTag prefixes the formatted total with a currency symbol, which falls back to the
 * region's symbol. It strikes the tag through when the total and final prices disagree.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager

import unnamed.StringUtils
import unnamed.TakeAwayBasketManager

data class BillingModel(
        val totalPrice: Double?,
        val finalPrice: Double?,
        val discount: Double?,
        val isForfeitCashVoucher: Boolean?,
        val billingDetails: List<PaymentBillingDetailModel>?,
        val currency: String?,
        val currencySymbol: String?,
        val redeemAmount: Int?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; nullable numbers and the Boolean
     * use readValue so nulls survive the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.createTypedArrayList(PaymentBillingDetailModel.CREATOR),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    // Uses the region's currency symbol when none is given; struck through when the final price differs.
    fun getTotalPriceTag(regionId: Int?): SpannableString {
        // Only an empty or missing currencySymbol triggers the region lookup. A null regionId then
        // gives an empty prefix, not an error.
        val currencyTag = if (StringUtils.isEmpty(currencySymbol)) {
            regionId?.let {
                RegionManager.getInstance(NorviTixApplication.getInstance(arrayOf<Any?>(), -2146534999, 2146535001,
                        System.currentTimeMillis().toInt()) as NorviTixApplication).getCurrencySymbol(it)
            } ?: ""
        } else {
            currencySymbol
        }
        // A null totalPrice leaves only the currency prefix in the tag.
        val priceTag = totalPrice?.let { TakeAwayBasketManager.formatPrice(it) } ?: ""
        val strikThroughSpan = SpannableString(currencyTag + priceTag)

        // Compares nullable Doubles, so two nulls count as equal and leave the tag plain. For
        // example, a total of 100.0 and a final price of 80.0 strike through the whole tag, symbol
        // included.
        if (totalPrice != finalPrice)
            strikThroughSpan.setSpan(StrikethroughSpan(), 0, strikThroughSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return strikThroughSpan
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(totalPrice)
        parcel.writeValue(finalPrice)
        parcel.writeValue(discount)
        parcel.writeValue(isForfeitCashVoucher)
        // A null list is written as a marker that createTypedArrayList in the constructor turns
        // back into null.
        parcel.writeTypedList(billingDetails)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        parcel.writeValue(redeemAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingModel> {
        override fun createFromParcel(parcel: Parcel): BillingModel {
            return BillingModel(parcel)
        }

        override fun newArray(size: Int): Array<BillingModel?> {
            return arrayOfNulls(size)
        }
    }
}
