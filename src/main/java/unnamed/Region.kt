/*
 * Holds a rectangle as left, right, top and bottom edges plus a float ratio. It is parcelled as
 * four ints and then a float, and Creator reads them back in that same constructor order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Region(var left: Int, var right: Int, var top: Int, var bottom: Int, var ratio: Float) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(left)
    parcel.writeInt(right)
    parcel.writeInt(top)
    parcel.writeInt(bottom)
    parcel.writeFloat(ratio)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Returns right minus left with no clamping, so left 10 and right 4 give -6. getHeight works the
   * same way with bottom and top.
   */
  fun getWidth(): Int {
    return right - left
  }

  fun getHeight(): Int {
    return bottom - top
  }

  class Creator : Parcelable.Creator<Region> {
    override fun newArray(size: Int): kotlin.Array<Region?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): Region {
      return createRegion(parcel)
    }

    fun createRegion(parcel: Parcel): Region {
      return Region(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat())
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Region> = Creator()
  }

}
