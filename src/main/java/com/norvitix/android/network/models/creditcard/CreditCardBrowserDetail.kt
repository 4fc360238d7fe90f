/*
 * Holds the device and browser details sent with a card payment, under the JSON key names Gson
 * derives from the fields. The challenge window size is the exception: it is sent as
 * "3DSecureChallengeWindowSize". createInstance fills these details from fixed values, the default
 * locale, the screen size and the time zone. Instances move between Android components through a
 * Parcel, where the read order must match the write order, and toJSONObject turns them into JSON.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.norvitix.android.NorviTixApplication
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import unnamed.ScreenUtils

data class CreditCardBrowserDetail(
    val acceptHeaders: String?,
    val colorDepth: Int,
    val javaEnabled: Boolean,
    val javaScriptEnabled: Boolean,
    val language: String?,
    val screenHeight: Int,
    val screenWidth: Int,
    val timeZone: Int,
    @SerializedName("3DSecureChallengeWindowSize")
    val _3DSecureChallengeWindowSize: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each boolean comes back
     * from one byte, and any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Gson writes the object to a JSON string, which is then parsed into an org.json JSONObject.
     * If either step throws, the method returns null instead of failing.
     */
    fun toJSONObject(): JSONObject? {
        return runCatching {
            JSONObject(Gson().toJson(this).toString())
        }.getOrNull()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acceptHeaders)
        parcel.writeInt(colorDepth)
        // Booleans are written as single bytes, 1 or 0, to match the byte reads in the Parcel
        // constructor.
        parcel.writeByte(if (javaEnabled) 1 else 0)
        parcel.writeByte(if (javaScriptEnabled) 1 else 0)
        parcel.writeString(language)
        parcel.writeInt(screenHeight)
        parcel.writeInt(screenWidth)
        parcel.writeInt(timeZone)
        parcel.writeString(_3DSecureChallengeWindowSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardBrowserDetail> = object : Parcelable.Creator<CreditCardBrowserDetail> {
            override fun createFromParcel(parcel: Parcel): CreditCardBrowserDetail {
                return CreditCardBrowserDetail(parcel)
            }

            override fun newArray(size: Int): Array<CreditCardBrowserDetail?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createInstance(): CreditCardBrowserDetail {
            val acceptHeaders = "application/json"
            val colorDepth = 24
            val javaEnabled = true
            val javaScriptEnabled = true
            val locale = Locale.getDefault().toLanguageTag()
            // Only the bare tags "th" and "ja" get a region: "th" becomes "th-TH". Any other tag,
            // such as "en-US", passes through unchanged.
            val language = if (locale == "th") {
                "th-TH"
            } else if (locale == "ja") {
                "ja-JP"
            } else
                Locale.getDefault().toLanguageTag()
            // Both screen dimensions are measured through ScreenUtils on the application instance,
            // looked up separately for height and width.
            val screenHeight = ScreenUtils.getScreenHeight(
                NorviTixApplication.getInstance(
                    arrayOfNulls<Any>(0),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication
            )
            val screenWidth = ScreenUtils.getScreenWidth(
                NorviTixApplication.getInstance(
                    arrayOfNulls<Any>(0),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication
            )
            // rawOffset is in milliseconds and ignores daylight saving, so dividing by 1000 and
            // then 60 gives minutes. For example, UTC+7 is 25,200,000 ms, which gives 420. toInt
            // truncates toward zero.
            val timeZone = (Calendar.getInstance().timeZone.rawOffset / 1_000.0 / 60.0).toInt()
            val windowSize = "FULL_SCREEN"
            return CreditCardBrowserDetail(
                acceptHeaders,
                colorDepth,
                javaEnabled,
                javaScriptEnabled,
                language,
                screenHeight,
                screenWidth,
                timeZone,
                windowSize
            )
        }
    }
}
