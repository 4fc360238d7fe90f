/*
 * Carries quick-login input (mode, phone code and number, email and bizService) and implements
 * Parcelable by hand, so an instance can be written to and rebuilt from a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Quick login model
 */
data class QuickLoginModel constructor(
    val mode : Int = -1,
    val phoneCode: Int  = DEFAULT_PHONE_CODE,
    val phoneNum : String?,
    val email : String?,
    val bizService : String?
) : Parcelable {
    /**
     * Named CREATOR so Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<QuickLoginModel> {
        // default phone code
        const val DEFAULT_PHONE_CODE = 0
        // mode type
        const val MODE_PHONE: Int = 0
        const val MODE_EMAIL: Int = 1
        // parcelable bundle arg key
        const val ARG_QUICK_LOGIN_MODEL = "ARG_QUICK_LOGIN_MODEL"

        override fun createFromParcel(parcel: Parcel): QuickLoginModel {
            return QuickLoginModel(parcel)
        }

        override fun newArray(size: Int): Array<QuickLoginModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the five fields in the order writeToParcel writes them; changing either order without
     * the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mode)
        parcel.writeInt(phoneCode)
        // Null strings round-trip as null through readString.
        parcel.writeString(phoneNum)
        parcel.writeString(email)
        parcel.writeString(bizService)
    }

    override fun describeContents(): Int {
        return 0
    }
}
