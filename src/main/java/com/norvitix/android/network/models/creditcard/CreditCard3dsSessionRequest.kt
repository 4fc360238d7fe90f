/*
 * Extends CreditCardSessionModel with a gateway account id and two membership-point fields. The
 * parcel layout puts the superclass's fields first and these three after. createRequest builds an
 * instance from any session model: it serializes the model to JSON with Gson, reads that JSON back
 * as this subclass, and then sets the three extra fields.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class CreditCard3dsSessionRequest : CreditCardSessionModel {

    var paymentGatewayAccountId: Int? = null
    var membershipPointType: String? = null
    var useMembershipPoint: Boolean? = false

    /**
     * super(parcel) runs before these reads because writeToParcel writes the superclass fields
     * first. Both sides must consume the same sequence.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // A null written through writeValue comes back as null.
        paymentGatewayAccountId = parcel.readValue(Int::class.java.classLoader) as? Int
        membershipPointType = parcel.readString()
        // A null useMembershipPoint is written as 0, so after a round trip it reads as false
        // rather than null.
        useMembershipPoint = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The superclass fields must be written before the subclass fields, matching the
        // constructor.
        super.writeToParcel(parcel, flags)
        parcel.writeValue(paymentGatewayAccountId)
        parcel.writeString(membershipPointType)
        // always write the byte so the parcel constructor stays in sync
        parcel.writeByte(if (useMembershipPoint == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard3dsSessionRequest> {
        override fun createFromParcel(parcel: Parcel): CreditCard3dsSessionRequest {
            return CreditCard3dsSessionRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard3dsSessionRequest?> {
            return arrayOfNulls(size)
        }

        // copies the session model's fields through a JSON round trip
        @JvmStatic
        fun createRequest(
            sessionModel: CreditCardSessionModel,
            paymentGatewayAccountId: Int? = null,
            membershipPointType: String? = null,
            useMembershipPoint: Boolean? = false,
        ): CreditCard3dsSessionRequest {
            val gson = Gson()
            // When Gson reads the JSON, it ignores fields that this class does not declare. Fields
            // absent from the JSON keep whatever Gson gives them.
            return gson.fromJson(gson.toJson(sessionModel), CreditCard3dsSessionRequest::class.java)
                .apply {
                    // These assignments overwrite unconditionally, so a null argument clears any
                    // value that came through the JSON.
                    this.paymentGatewayAccountId = paymentGatewayAccountId
                    this.membershipPointType = membershipPointType
                    this.useMembershipPoint = useMembershipPoint
                }
        }
    }
}
