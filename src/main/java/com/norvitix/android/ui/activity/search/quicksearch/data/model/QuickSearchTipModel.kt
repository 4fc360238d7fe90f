/*
 * Holds one quick search suggestion and lets Android pass it between components as a Parcelable.
 * The primary constructor fields form the data class identity, while regionId, keyword and
 * quickSearchTipType live in the body, so equals, hashCode and copy ignore them and only the
 * parcel path carries them across. writeToParcel and the Parcel constructor must visit fields in
 * the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.model

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.PhotoModel
import java.io.Serializable
import java.util.HashMap

data class QuickSearchTipModel(
	val name: String? = null,
	val districtName: String? = null,
	val address: String? = null,
	val isExactMatch: Boolean = false,
	val withOffer: Boolean = false,
	val formerName: String? = null,
	val formerNameLangDict: Map<String, String>? = null,
	val regionName: String? = null,
	val id: Int = 0,
	@QuickSearchTipType val type: Int = 0,
	val nameLangDict: Map<String, String>? = null,
	val searchKey: String = "",
	val callNameLangDict: Map<String, String>? = null,
	val isMMS: Boolean = false,
	val isMMSByKeyword: Boolean = false,
	val photo: PhotoModel? = null,
	val isPaidAccount: Boolean = false,
	val shortenUrl: String? = null,
	val icon: String? = null,
	val isVirtualPoi: Int = 0
) : Parcelable {
	/**
	 * Same as the primary constructor without callNameLangDict, which this path always sets to
	 * null.
	 */
	constructor(
		name: String?,
		districtName: String?,
		address: String?,
		isExactMatch: Boolean,
		withOffer: Boolean,
		formerName: String?,
		formerNameLangDict: Map<String, String>?,
		regionName: String?,
		id: Int,
		@QuickSearchTipType type: Int,
		nameLangDict: Map<String, String>?,
		searchKey: String,
		isMMS: Boolean,
		isMMSByKeyword: Boolean,
		photo: PhotoModel?,
		isPaidAccount: Boolean,
		shortenUrl: String?,
		icon: String?,
		isVirtualPoi: Int
	) : this(
		name, districtName, address, isExactMatch, withOffer, formerName, formerNameLangDict,
		regionName, id, type, nameLangDict, searchKey, callNameLangDict = null,
		isMMS = isMMS, isMMSByKeyword = isMMSByKeyword, photo = photo, isPaidAccount = isPaidAccount,
		shortenUrl = shortenUrl, icon = icon, isVirtualPoi = isVirtualPoi
	)

	/**
	 * Builds a bare tip from a name and search key, and every other field takes its default, so
	 * type is 0 (TYPE_CUISINES_AND_DISHES) and id is 0.
	 */
	constructor(name: String?, searchKey: String) : this(
		name, searchKey = searchKey, isExactMatch = false, isMMSByKeyword = false
	)

	// Maps are read back as HashMap; anything else falls back to an empty map
	@Suppress("UNCHECKED_CAST", "DEPRECATION")
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readString(),
		(parcel.readSerializable() as? HashMap<String, String>) ?: HashMap(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		(parcel.readSerializable() as? HashMap<String, String>) ?: HashMap(),
		parcel.readString() ?: "",
		(parcel.readSerializable() as? HashMap<String, String>) ?: HashMap(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readParcelable(PhotoModel::class.java.classLoader),
		parcel.readByte() != 0.toByte(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt()
	) {
		// These three body properties are read after all primary fields because writeToParcel
		// writes them last.
		regionId = parcel.readInt()
		keyword = parcel.readString() ?: ""
		quickSearchTipType = parcel.readInt()
	}

	/**
	 * apiEntryPoint and indexInResponse are never written to the parcel, so a restored copy holds
	 * 0 and -1 again.
	 */
	var apiEntryPoint: Int = 0
	var regionId: Int = 0
	var keyword: String = ""
	@QuickSearchTipType
	var quickSearchTipType = 0
	var indexInResponse: Int = -1

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(districtName)
		parcel.writeString(address)
		parcel.writeInt(if (isExactMatch) 1 else 0)
		parcel.writeInt(if (withOffer) 1 else 0)
		parcel.writeString(formerName)
		// A map that isn't Serializable is written as null, and on reading a null map comes back
		// as an empty HashMap rather than null.
		parcel.writeSerializable(formerNameLangDict as? Serializable)
		parcel.writeString(regionName)
		parcel.writeInt(id)
		parcel.writeInt(type)
		parcel.writeSerializable(nameLangDict as? Serializable)
		parcel.writeString(searchKey)
		parcel.writeSerializable(callNameLangDict as? Serializable)
		parcel.writeInt(if (isMMS) 1 else 0)
		parcel.writeInt(if (isMMSByKeyword) 1 else 0)
		parcel.writeParcelable(photo, flags)
		parcel.writeInt(if (isPaidAccount) 1 else 0)
		parcel.writeString(shortenUrl)
		parcel.writeString(icon)
		parcel.writeInt(isVirtualPoi)
		parcel.writeInt(regionId)
		parcel.writeString(keyword)
		parcel.writeInt(quickSearchTipType)
	}

	/**
	 * Returning 0 says the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
	 * when unparceling.
	 */
	companion object CREATOR : Parcelable.Creator<QuickSearchTipModel> {
		override fun createFromParcel(parcel: Parcel): QuickSearchTipModel {
			return QuickSearchTipModel(parcel)
		}

		override fun newArray(size: Int): Array<QuickSearchTipModel?> {
			return arrayOfNulls(size)
		}
	}
}
