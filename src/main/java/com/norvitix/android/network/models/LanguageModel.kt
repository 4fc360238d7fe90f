/*
 * Holds one string per language code and parcels all seven in a fixed order, which the secondary
 * constructor reads back in the same order. getLang converts an instance into a string map through
 * Gson and returns the entry whose key comes from an application string resource.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R

open class LanguageModel(
    val en: String?,
    val id: String?,
    val ja: String?,
    val sc: String?,
    val tc: String?,
    val th: String?,
    val tw: String?                        ) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, so changing one side needs the same change
     * on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(id)
        parcel.writeString(ja)
        parcel.writeString(sc)
        parcel.writeString(tc)
        parcel.writeString(th)
        parcel.writeString(tw)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun getLang(langModel: LanguageModel?): String? {
            var result: String? = null
            var map: java.util.HashMap<String, String>? = null
            try {
                val gson = Gson()
                val type = object : TypeToken<java.util.HashMap<String, String>>() {

                }.type
                // Round-trips through JSON to get a map keyed by property name. Gson omits null
                // properties by default, so missing languages become absent keys. A null
                // langModel, or any exception, leaves map null, and getLang then returns null.
                map = gson.fromJson(gson.toJson(langModel).toString(), type)
            } catch (e: Exception) {

            }
            if (map != null) {
                // The application instance comes from getJSHierarchy, and its name_lang_dict_key
                // string selects the entry; a key that is not present yields null.
                val k = (NorviTixApplication.getJSHierarchy(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getString(R.string.name_lang_dict_key)
                result = map[k]
            }
            return result
        }
    }
}
