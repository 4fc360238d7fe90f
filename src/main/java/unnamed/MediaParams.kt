/*
 * Declares a Parcelable set of properties for one placed media item: title, path, centre, size,
 * rotation, scale, alpha, style, region, and the muted, selected and visible flags. Most
 * properties change in place through setters, while withOffset and withScale return new copies
 * instead.
 */
package unnamed

import android.os.Parcelable

interface MediaParams : Parcelable {
    fun getTitle(): String

    fun getCenterX(): Float

    fun getCenterY(): Float

    fun getStyle(): MediaStyle

    fun isMuted(): Boolean

    fun getHeight(): Float

    fun getWidth(): Float

    fun setStyle(style: MediaStyle)

    fun getRegion(): MediaRegion

    // Returns a copy moved by the given offsets.
    fun withOffset(dx: Float, dy: Float): MediaParams

    fun setRegion(region: MediaRegion)

    fun setMuted(muted: Boolean)

    fun getRotation(): Float

    fun setRotation(rotation: Float)

    fun setSelected(selected: Boolean)

    fun isSelected(): Boolean

    fun getScale(): Float

    fun setScale(scale: Float)

    fun setTitle(title: String)

    fun getPath(): String

    fun isVisible(): Boolean

    fun getAlpha(): Float

    // Returns a copy scaled by the given factors.
    fun withScale(scaleX: Float, scaleY: Float): MediaParams

    fun setAlpha(alpha: Float)

    fun setPath(path: String)

    fun setVisible(visible: Boolean)
}
