/*
 * Describes a parcelable item placed along an axis by anchor, fraction, position and offset, with
 * size, length, visibility, lock and state. The with* methods return a PositionedItem, whereas the
 * set* methods return nothing.
 */
package unnamed

import android.os.Parcelable

interface PositionedItem : Parcelable {
    fun getSize(): Float
    fun isLocked(): Boolean
    fun getLength(): Float
    fun isVisible(): Boolean
    fun getMaxFraction(): Float
    fun getSavedPosition(): SavedPosition
    fun getState(): ItemState
    fun getAnchor(): ItemAnchor
    fun getFraction(): Float
    fun getPosition(): Float
    fun getMinFraction(): Float
    fun getOffset(): Float
    fun withAnchor(other: ItemAnchor, offset: Float): PositionedItem
    fun withAnchorAt(other: ItemAnchor, newFraction: Float, newPosition: Float): PositionedItem
    fun withSavedPosition(first: SavedPosition): PositionedItem
    fun withRange(first: Float, second: Float): PositionedItem
    fun setState(value: ItemState)
    fun setVisible(flag: Boolean)
    fun setSize(value: Float)
    fun setOffset(value: Float)
    fun setLocked(flag: Boolean)
    fun setFraction(value: Float)
}
