/*
 * Holds a membership point type string and per-language bank entries in one map, whose values may
 * still be raw JSON-derived objects until read. getBankModel picks a language key from the
 * context's resource string, converts the stored value to BankModel through a Gson round trip and
 * caches the result back into the map. Parceling writes the type first, then a count and key/model
 * pairs, and the parcel constructor reads them back in that same order.
 */
package com.norvitix.android.network.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.norvitix.android.R

class MembershipPointModel : HashMap<String, Any?>, Parcelable {

    val membershipPointType: String?
        get() = this[KEY_MEMBERSHIP_POINT_TYPE] as? String

    constructor() : super()

    constructor(parcel: Parcel) : super() {
        parcel.readString()?.let {
            put(KEY_MEMBERSHIP_POINT_TYPE, it)
        }
        // A count of zero gives an empty range, so no entries are added, and any pair with a null
        // key or null model is dropped.
        for (i in 1..parcel.readInt()) {
            val langKey: String? = parcel.readString()
            val bankModel: BankModel? = parcel.readParcelable(BankModel::class.java.classLoader)

            if (langKey != null && bankModel != null) {
                put(langKey, bankModel)
            }
        }
    }

    fun getBankModel(
        context: Context?,
    ): BankModel? =
        getBankModel(context?.getString(R.string.name_lang_dict_key))

    private fun getBankModel(
        key: String?,
    ): BankModel? {
        val gson = Gson()
        // Maps "tc-tw" to the stored key "tw" and a null key to "en"; any other key, such as "ja",
        // is used as given.
        val langKey = when (key) {
            "tc-tw" -> "tw"
            null -> "en"
            else -> key
        }

        // A missing language falls back to the English entry, and if that is absent too the result
        // is null.
        val value = this[langKey] ?: this["en"]

        // get from cache
        var bankModel: BankModel? = value as? BankModel

        if (bankModel == null && value != null) {
            // stored value is not a BankModel yet (e.g. a map from JSON), convert it
            val jsonValue: String? = gson.toJson(value)

            if (jsonValue != null) {
                // A value Gson cannot map to BankModel yields null instead of throwing, and
                // nothing is cached.
                bankModel = runCatching {
                    gson.fromJson(jsonValue, BankModel::class.java)?.also {
                        // cache
                        put(langKey, it)
                    }
                }.getOrNull()
            }
        }

        return bankModel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(membershipPointType)
        // The type key is skipped because it is written separately above; each remaining key is
        // sent with its converted model, so the reader receives BankModel values.
        val langKeys = keys.filter { it != KEY_MEMBERSHIP_POINT_TYPE }
        dest.writeInt(langKeys.count())

        langKeys.forEach { key ->
            dest.writeString(key)
            dest.writeParcelable(getBankModel(key), 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipPointModel> {
        private const val KEY_MEMBERSHIP_POINT_TYPE = "membershipPointType"

        override fun createFromParcel(parcel: Parcel): MembershipPointModel {
            return MembershipPointModel(parcel)
        }

        override fun newArray(size: Int): Array<MembershipPointModel?> {
            return arrayOfNulls(size)
        }
    }
}
