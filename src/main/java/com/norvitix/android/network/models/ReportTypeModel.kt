/*
 * Describes a report category as a type number plus an optional map of names, and parcels it by
 * hand. writeToParcel writes the type, a 0/1 null flag, the entry count and each key/value pair.
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 */
package com.norvitix.android.network.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.R
import java.util.LinkedHashMap

data class ReportTypeModel (
    val type: Int,

    val nameLangDict: Map<String, String>?
) : I499Model(), Parcelable {

    /**
     * The lookup key comes from a string resource resolved through the context. The result is null
     * if the map is null or lacks that key.
     */
    fun getDisplayString(context: Context): String? = nameLangDict?.get(context.getString(R.string.name_lang_dict_key))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        if (nameLangDict == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nameLangDict.size)
            for (entry in nameLangDict.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
    }

    class Creator : Parcelable.Creator<ReportTypeModel> {
        override fun newArray(i: Int): Array<ReportTypeModel?> {
            return arrayOfNulls(i)
        }

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReportTypeModel {
            val type = parcel.readInt()
            // A flag of 0 means the map was null. For example, a two-entry map arrives as 1, 2,
            // then four strings.
            val nameLangDict = if (parcel.readInt() == 0) {
                null
            } else {
                val len = parcel.readInt()
                // LinkedHashMap keeps the parcelled entry order. Entries are read as nullable and
                // cast to the non-null map type afterwards.
                LinkedHashMap<String?, String?>(len).also {
                    for (i in 0 until len) {
                        it[parcel.readString()] = parcel.readString()
                    }
                }
            }
            return ReportTypeModel(type, nameLangDict as Map<String, String>?)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportTypeModel> = Creator()
    }
}
