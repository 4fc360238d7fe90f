/*
 * Parcelable value of four floats giving the upper-left and lower-right corners.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemCrop(
    val upperLeftX: Float,
    val upperLeftY: Float,
    val lowerRightX: Float,
    val lowerRightY: Float
) : Parcelable
