/*
 * Carries the gateway account id and membership-point choices for a payment. It is parcelled
 * between Android components and read from JSON lists by a custom Gson deserializer. The parcel
 * constructor reads back in writeToParcel's order. NoNullDeserializer drops JSON null entries, so
 * the resulting list holds only parsed objects.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

data class PaymentParameters(
    val paymentGatewayAccountId: Int? = null,

    val membershipPointType: String? = "",

    val useMembershipPoint: Boolean? = false
) : Parcelable {

    /**
     * A null point type returns as an empty string and a null useMembershipPoint as false, so
     * after a parcel round trip only the account id can still be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(paymentGatewayAccountId)
        parcel.writeString(membershipPointType)
        // Always write the flag byte so reading stays aligned; null is stored as false
        parcel.writeByte(if (useMembershipPoint == true) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class NoNullDeserializer : JsonDeserializer<List<PaymentParameters>> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): List<PaymentParameters> {
            // A null json yields an empty list, while a non-array element makes asJsonArray throw.
            val jsonArray = json?.asJsonArray
            val paymentParameters: MutableList<PaymentParameters> = mutableListOf()
            var jsonElement: JsonElement

            // A new default Gson is created on each call, so adapters registered on the caller's
            // Gson do not apply to the elements.
            val gson = Gson()

            jsonArray?.forEach {
                jsonElement = it
                // For example, [{"paymentGatewayAccountId":3}, null] yields a one-element list.
                when (jsonElement) {
                    !is JsonNull -> paymentParameters.add(
                        gson.fromJson(
                            jsonElement,
                            PaymentParameters::class.java
                        )
                    )

                    else -> { /* do nothing */
                    }
                }
            }

            return paymentParameters
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentParameters> {
        override fun createFromParcel(parcel: Parcel): PaymentParameters = PaymentParameters(parcel)

        override fun newArray(size: Int): Array<PaymentParameters?> = arrayOfNulls(size)
    }
}
