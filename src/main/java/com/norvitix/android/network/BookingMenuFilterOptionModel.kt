/*
 * Holds one filter option for a booking menu, with a mutable selected flag, and makes it
 * Parcelable. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR uses that constructor to rebuild instances.
 */
package com.norvitix.android.network

import android.os.Parcel
import android.os.Parcelable

// A data class to represent a filtering menu option
data class BookingMenuFilterOptionModel(
  // indicate the filtering type
  val bookingMenuPriceOfferType: Int = 0,
  val bookingMenuOfferTypeName: String? = null,
  val name: String? = null,
  val logoUrl: String? = null,
  val typeTag: String? = null,
  var selected: Boolean = false,
  val isEnabled: Boolean = true,
  val width: Int? = null,
  val height: Int? = null
) :
  Parcelable {
  /**
   * The read order must match writeToParcel field for field, or values shift into the wrong
   * properties.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    parcel.readValue(Int::class.java.classLoader) as? Int,
    parcel.readValue(Int::class.java.classLoader) as? Int
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(bookingMenuPriceOfferType)
    parcel.writeString(bookingMenuOfferTypeName)
    parcel.writeString(name)
    parcel.writeString(logoUrl)
    parcel.writeString(typeTag)
    // Booleans are written as bytes 1 or 0, and any nonzero byte is read back as true.
    parcel.writeByte(if (selected) 1 else 0)
    parcel.writeByte(if (isEnabled) 1 else 0)
    // writeValue keeps null for width and height, which readValue returns as null.
    parcel.writeValue(width)
    parcel.writeValue(height)
  }

  /**
   * Returns 0 because no field is a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BookingMenuFilterOptionModel> {
    override fun createFromParcel(parcel: Parcel): BookingMenuFilterOptionModel {
      return BookingMenuFilterOptionModel(parcel)
    }

    override fun newArray(size: Int): Array<BookingMenuFilterOptionModel?> {
      return arrayOfNulls(size)
    }
  }
}
