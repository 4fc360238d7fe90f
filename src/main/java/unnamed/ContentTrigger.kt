/*
 * Holds position, size, rotation and style values; fromRect fills only size, position and
 * rotation, and returns null for a null rect.
 */
package unnamed

import android.graphics.RectF

class ContentTrigger {
    var width = 0f
    var height = 0f
    var x = 0f
    var y = 0f
    var rotation = 0f
    var strokeColor = 0
    var paddingLeft = 0
    var gravity = 0
    var tint = 0
    var paddingTop = 0
    var backgroundColor = 0
    var pivotX = 0f
    var pivotY = 0f
    var scaleX = 0f

    companion object {
        fun fromRect(rect: RectF?, rotationAngle: Float): ContentTrigger? {
            var result: ContentTrigger? = null
            if (rect != null) {
                result = ContentTrigger()
                // Kotlin's % keeps the dividend's sign before negation, so 450 gives -90 and -30
                // gives 30.
                result.rotation = -(rotationAngle % 360)
                result.width = rect.right - rect.left
                result.height = rect.bottom - rect.top
                result.x = rect.left
                result.y = rect.top
            }
            return result
        }
    }
}
