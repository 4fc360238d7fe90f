package com.sylatix.sonic.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Arrays
import java.util.Locale

/**
 * Class is a model for the merchant input
 * @property merchantName is name of the merchant
 * @property countryCode is country code for merchant
 * @property city is city of the merchant
 * @property merchantCategoryCodes is merchant category code
 * @property merchantId is unique id for merchant
 */
@Parcelize
data class SonicMerchant private constructor(
    val merchantName: String,
    val countryCode: String,
    val city: String?,
    val merchantCategoryCodes: Array<String>,
    var merchantId: String
): Parcelable {

    /**
     * The default data class text would show only the array reference. Arrays.toString lists the
     * category codes instead.
     */
    override fun toString(): String {
        return "SonicMerchant(merchantName=$merchantName, countryCode=$countryCode, city=$city," +
                " merchantCategoryCodes=${Arrays.toString(merchantCategoryCodes)}, merchantId=$merchantId)"
    }

    /**Builder for the merchant input
     */
    class Builder {

        private var merchantName: String? = null
            private set

        private var countryCode: String? = null
            private set

        private var city: String? = null
            private set

        private var merchantCategoryCodes: Array<String>? = null
            private set

        private var merchantId: String? = null
            private set

        /**
         * Method to add merchant name
         */
        fun merchantName(merchantName: String) = apply { this.merchantName = merchantName }

        /**
         * Method to add country code
         */
        fun countryCode(country: String) = apply { this.countryCode = country }

        /**
         * Method to add city name
         */
        fun city(city: String?) = apply {this.city = city}

        /**
         * Method to add merchant category code
         */
        fun merchantCategoryCodes(merchantCategoryCode: Array<String>) = apply { this.merchantCategoryCodes = merchantCategoryCode }


        /**
         * Method to add merchant id
         */
        fun merchantId(merchantId: String) = apply { this.merchantId = merchantId }


        /**
         * Method to build the merchant
         */
        fun build() : SonicMerchant {
            // require throws IllegalArgumentException. Empty strings count as missing, just like
            // null.
            require(this.merchantName.isNullOrEmpty().not())  {"merchantName must be initialized"}
            require(this.countryCode.isNullOrEmpty().not())  {"country must be initialized"}
            // An empty array is rejected the same way as null.
            require(this.merchantCategoryCodes.isNullOrEmpty().not())  {"merchantCategoryCode must be initialized"}
            // Without an id, one is derived from the name by keeping only ASCII letters and digits
            // and lowercasing them. For example, "Corner Shop #1" becomes "cornershop1". A name
            // with no such characters gives an empty id.
            if(this.merchantId.isNullOrEmpty()) {
                // The derived id is stored in the builder. A later build reuses it even if
                // merchantName has changed since.
                this.merchantId = this.merchantName!!.replace("[^A-Za-z0-9]".toRegex(), "")
                    .lowercase(Locale.ROOT)
            }

            // merchantId is a var, so it can still be changed after build.
            return SonicMerchant(merchantName!!, countryCode!!, city, merchantCategoryCodes!!, merchantId!!)
        }
    }

}
