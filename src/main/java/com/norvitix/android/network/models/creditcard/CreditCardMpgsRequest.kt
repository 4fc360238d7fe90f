/*
 * Adds a payment gateway account id and membership point options to an MpgsModel session.
 * createRequest copies a session model into a new instance through a Gson JSON round trip, then
 * sets the three extra fields. In a Parcel, the superclass fields come first and these three
 * follow in a fixed order, which the Parcel constructor reads back in the same sequence.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class CreditCardMpgsRequest : MpgsModel {
    var paymentGatewayAccountId: Int? = null
    var membershipPointType: String? = null
    var useMembershipPoint: Boolean? = false

    constructor(parcel: Parcel) : super(parcel) {
        // readValue pairs with writeValue, which can carry null. A null or non-Int value ends up
        // as null through the safe cast.
        paymentGatewayAccountId = parcel.readValue(Int::class.java.classLoader) as? Int
        membershipPointType = parcel.readString()
        // A null useMembershipPoint was written as 0, so after unparcelling it comes back as
        // false, not null.
        useMembershipPoint = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(paymentGatewayAccountId)
        parcel.writeString(membershipPointType)
        // Always write the byte so the reader, which reads it unconditionally, stays aligned
        parcel.writeByte(if (useMembershipPoint == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Android's Parcelable mechanism can find it as
     * a static field.
     */
    companion object CREATOR : Parcelable.Creator<CreditCardMpgsRequest> {
        override fun createFromParcel(parcel: Parcel): CreditCardMpgsRequest {
            return CreditCardMpgsRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardMpgsRequest?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun createRequest(
            sessionModel: MpgsModel,
            paymentGatewayAccountId: Int? = null,
            membershipPointType: String? = null,
            useMembershipPoint: Boolean? = false
        ): CreditCardMpgsRequest {
            val gson = Gson()
            val sessionModelJson = gson.toJson(sessionModel)
            // The JSON keeps the fields of sessionModel's runtime class, and Gson fills any fields
            // with matching names in this class. The three extras are then overwritten with the
            // arguments, whatever the JSON held.
            return gson.fromJson(sessionModelJson, CreditCardMpgsRequest::class.java).apply {
                this.paymentGatewayAccountId = paymentGatewayAccountId
                this.membershipPointType = membershipPointType
                this.useMembershipPoint = useMembershipPoint
            }
        }
    }
}
