/*
 * Carries one filter bar option, possibly with nested child options, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order and the same write/read calls, since the parcel holds values without names. The
 * CREATOR companion routes framework reads, and reads of nested option lists, into that
 * constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class FilterBarOptionModel constructor(
        val id: Int = 0,
        val type: Int = 0,
        val name: String = "",
        val searchKey: String = "",
        val icon: String? = "",
        var selected: Boolean = false,
        val showAlways: Boolean = false,
        val isEnabled: Boolean = true,
        val loginRequired: Boolean = false,
        val locationRequired: Boolean = false,
        val allowMultiSelect: Boolean = false,
        val bgColor: String? = "",
        val textColor: String? = "",
        val fixed: Boolean = false,
        val options: List<FilterBarOptionModel>? = null,
        val nameLang1: String? = "",
        val nameLang2: String? = "",
        val nameLang3: String? = "",
        val filterId: String = "",
        val exclusiveFilterIds: List<String>? = null,
        val hide: Boolean = false,
        val count: Int = 0
) : Parcelable {

    /**
     * These five are declared in the body, so equals, hashCode, copy and the parcel all leave them
     * out. After a parcel round trip they fall back to these defaults, so indexInResponse becomes
     * -1 again.
     */
    var regionId: Int = 0
    var hash: String = ""
    var parentType: String = ""
    var parentName: String = ""
    var indexInResponse: Int = -1

    /**
     * Works like the primary constructor without options, which it passes as null; bgColor and
     * textColor must be non-null here.
     */
    constructor(id: Int, type: Int, name: String, searchKey: String, icon: String?, selected: Boolean, showAlways: Boolean, isEnabled: Boolean, loginRequired: Boolean, locationRequired: Boolean, allowMultiSelect: Boolean, bgColor: String, textColor: String, fixed: Boolean, nameLang1: String?, nameLang2: String?, nameLang3: String?, filterId: String, exclusiveFilterIds: List<String>?, hide: Boolean, count: Int) : this(id, type, name, searchKey, icon, selected, showAlways, isEnabled, loginRequired, locationRequired, allowMultiSelect, bgColor, textColor, fixed, null, nameLang1, nameLang2, nameLang3, filterId, exclusiveFilterIds, hide, count)

    /**
     * Reads in exactly the order writeToParcel writes. A null name, searchKey or filterId becomes
     * an empty string, while icon, the colors and the nameLang fields stay nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int ?: 0,
            parcel.readValue(Int::class.java.classLoader) as? Int ?: 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.createTypedArrayList(FilterBarOptionModel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.createStringArrayList(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
            parcel.readInt()) {
    }

    /**
     * Int and Boolean fields go through writeValue so that readValue with a cast can read them
     * back; count alone uses writeInt, to match readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(type)
        parcel.writeString(name)
        parcel.writeString(searchKey)
        parcel.writeString(icon)
        parcel.writeValue(selected)
        parcel.writeValue(showAlways)
        parcel.writeValue(isEnabled)
        parcel.writeValue(loginRequired)
        parcel.writeValue(locationRequired)
        parcel.writeValue(allowMultiSelect)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeValue(fixed)
        parcel.writeTypedList(options)
        parcel.writeString(nameLang1)
        parcel.writeString(nameLang2)
        parcel.writeString(nameLang3)
        parcel.writeString(filterId)
        parcel.writeStringList(exclusiveFilterIds)
        parcel.writeValue(hide)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android finds it as the static field it looks up when unparceling
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<FilterBarOptionModel> {
        override fun createFromParcel(parcel: Parcel): FilterBarOptionModel {
            return FilterBarOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterBarOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
