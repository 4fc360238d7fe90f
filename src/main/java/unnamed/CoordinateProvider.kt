package unnamed

import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateRotateMode
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateXTypeEnum
import com.ss.ugc.android.editor.preview.material.coordinate.CoordinateYTypeEnum

/**
 * Every member has a default: anticlockwise rotation, X right, Y down, scale 2; implementers
 * override only what differs.
 */
interface CoordinateProvider {
    /** Coordinate space rotation mode. */
    fun rotateMode(): CoordinateRotateMode = CoordinateRotateMode.ANTICLOCKWISE

    /** Maps the horizontal (X) axis direction. */
    fun xType(): CoordinateXTypeEnum = CoordinateXTypeEnum.RIGHT

    /** Maps the vertical (Y) axis direction. */
    fun yType(): CoordinateYTypeEnum = CoordinateYTypeEnum.DOWN

    /** Scale factor of the coordinate system. */
    fun scale(): Float = 2f
}
