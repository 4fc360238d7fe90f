/*
 * Carries an optional tag and an HTML content string, and is Parcelable through a Java-visible
 * static CREATOR.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BookingPassModel(val tag:String? = null,
							val contentHtml: String? = null) : Parcelable {

	constructor(source: Parcel) : this(source.readString(), source.readString())

	override fun describeContents() = 0

	/**
	 * Writes the tag, then contentHtml, which is the same order the Parcel constructor reads them.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(tag)
		writeString(contentHtml)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<BookingPassModel> = object : Parcelable.Creator<BookingPassModel> {
			override fun createFromParcel(source: Parcel): BookingPassModel = BookingPassModel(source)
			override fun newArray(size: Int): Array<BookingPassModel?> = arrayOfNulls(size)
		}
	}
}
