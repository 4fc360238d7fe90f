/*
 * Chooses the promotion HTML and destination URL for the app's current language from two maps
 * keyed by language code. Both getters take the key from a string resource and pass it through
 * checkKeyExistence to match it against the map. When nothing matches, they fall back to the "en"
 * entry.
 */
package com.norvitix.android.network.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.R

data class HomePromotionConfig(
    val contentHtml: Map<String, String>?,
    val destinationUrl: Map<String, String>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        emptyMap<String, String>(),
        emptyMap<String, String>()
    ) {
    }

    fun getCurrentLanguage(context: Context): String? {

        // The key is checked against contentHtml. A null key finds nothing, so
        // the "en" entry is used.
        val langKey = checkKeyExistence(contentHtml, getUnifiedKey(context))

        return contentHtml?.get(langKey) ?: contentHtml?.get("en")
    }

    /**
     * Works like getCurrentLanguage but on destinationUrl. It returns null when the map is null or
     * holds neither the matched key nor "en".
     */
    fun getCurrentDestination(context: Context): String? {

        val langKey = checkKeyExistence(destinationUrl, getUnifiedKey(context))

        return destinationUrl?.get(langKey) ?: destinationUrl?.get("en")
    }

    /**
     * Returns the key to look up, or null. An exact match wins; otherwise "tc-tw" and "tw" stand
     * in for each other, so "tc-tw" with only "tw" in the map gives "tw". A null map gives null.
     */
    private fun checkKeyExistence(map: Map<String, String>?, keyToCheck: String?): String? {
        return when {
            map?.containsKey(keyToCheck) == true -> keyToCheck
            keyToCheck == "tc-tw" && map?.containsKey("tw") == true -> "tw"
            keyToCheck == "tw" && map?.containsKey("tc-tw") == true -> "tc-tw"
            else -> null
        }
    }

    private fun getUnifiedKey(context: Context): String {
        return context.getString(R.string.name_lang_dict_key)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomePromotionConfig> {
        override fun createFromParcel(parcel: Parcel): HomePromotionConfig {
            return HomePromotionConfig(parcel)
        }

        override fun newArray(size: Int): Array<HomePromotionConfig?> {
            return arrayOfNulls(size)
        }
    }

}
