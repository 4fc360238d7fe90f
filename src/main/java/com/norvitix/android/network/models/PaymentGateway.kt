/*
 * Lists payment gateways by numeric code and maps codes back to gateways. Through its
 * SerializedName annotation, Gson reads each gateway from the string form of its number or from
 * one of its alternate names. As each entry initialises, it stores itself in a file-level code map
 * and logs a duplicate code; the fromCode lookups read this map. A fixed set marks the gateways
 * whose app has to be checked as installed, and isSupportedPayByUrl tests membership in that set.
 */
package com.norvitix.android.network.models

import com.google.gson.annotations.SerializedName
import com.belritec.util.Log

private val CODE_MAP = HashMap<Int, PaymentGateway>()

/**
 * Codes have gaps (16 to 18, 20 and 23 are not defined), so lookups of those codes take the
 * fallback paths below.
 */
enum class PaymentGateway (val code: Int ) {
    @SerializedName(value = "1", alternate = ["PayPal"])        PayPal(1),
    @SerializedName(value = "2", alternate = ["Alipay"])        Alipay(2),
    @SerializedName(value = "3", alternate = ["Virtual"])        Virtual(3),
    @SerializedName(value = "4", alternate = ["WeChat"])        WeChat(4),
    @SerializedName(value = "5", alternate = ["CreditCard"])     CreditCard(5),
    @SerializedName(value = "6", alternate = ["ePay"])           ePay(6),
    @SerializedName(value = "7", alternate = ["MPGS"])           MPGS(7),
    @SerializedName(value = "8", alternate = ["JETCO"])          JETCO(8),
    @SerializedName(value = "9", alternate = ["Offline"])          Offline(9),
    @SerializedName(value = "10", alternate = ["Octopus"])        Octopus(10),
    @SerializedName(value = "11", alternate = ["JETCO10"])        JETCO10(11),
    @SerializedName(value = "12", alternate = ["JETCO11"])        JETCO11(12),
    @SerializedName(value = "13", alternate = ["AMEX", "Amex"])         Amex(13),
    @SerializedName(value = "14", alternate = ["ApplePay", "ApplePay"])       ApplePay(14),
    @SerializedName(value = "15", alternate = ["GooglePay", "GooglePay"])      GooglePay(15),
    @SerializedName(value = "19", alternate = ["BOCPay", "BoCPay"])          BoCPay(19),
    @SerializedName(value = "21", alternate = ["PayMe"])            PayMe(21),
    @SerializedName(value = "22", alternate = ["UnionPay", "UnionPay"])          UnionPay(22),
    @SerializedName(value = "24", alternate = ["UnionPayApp", "UnionPay App"])       UnionPayApp(24),
    @SerializedName(value = "25", alternate = ["OctopusApp", "Octopus App"])         OctopusApp(25),
    @SerializedName(value = "26", alternate = ["MineSec"])             MineSec(26),
    @SerializedName(value = "27", alternate = ["ClickToPay"])          ClickToPay(27),
    ;

    fun value(): Int = code

    init {
        // put returns the entry already stored under this code, so a non-null result means two
        // entries share a code, and the later entry replaces the earlier one in the map.
        if (CODE_MAP.put(code, this) != null) Log.wtf("Duplicated payment gateway code: $code - $name")
    }

    companion object {
        /**
         * Returns the caller's default, which may be null, when no gateway has this code; for
         * example, 16 with a null default gives null.
         */
        @JvmStatic
        fun fromCode(code: Int, defaultValue: PaymentGateway?): PaymentGateway? = CODE_MAP[code] ?: defaultValue

        /**
         * Unknown codes become MPGS, so a caller cannot tell an unknown code from 7.
         */
        @JvmStatic
        fun fromCode(code: Int): PaymentGateway = fromCode(code, MPGS) ?: MPGS

        @JvmStatic
        val CHECK_INSTALLED_PAYMENT_GATEWAY_APP: Set<PaymentGateway> = setOf(BoCPay, PayMe, UnionPayApp, OctopusApp, MineSec, Alipay)
    }

    // True only for BoCPay, PayMe, UnionPayApp, OctopusApp, MineSec and Alipay.
    fun isSupportedPayByUrl(): Boolean = CHECK_INSTALLED_PAYMENT_GATEWAY_APP.contains(this)
}
