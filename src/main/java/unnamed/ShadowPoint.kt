/*
 * Converts a distance and an angle in degrees to a pixel offset and back. The private quadrant
 * helper reduces the angle to first-quadrant radians plus x and y signs. fromPolar and
 * distanceFromX both divide or multiply by metersPerPixel.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

data class ShadowPoint(val x: Float = 0f, val y: Float = 0f) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ShadowPoint
        return x == other.x && y == other.y
    }

    /**
     * Adding 0f turns -0f into +0f. Equals treats them as equal, so this keeps their hash codes
     * matching.
     */
    override fun hashCode(): Int = 31 * (x + 0f).hashCode() + (y + 0f).hashCode()

    companion object{
        private const val metersPerPixel = 5.55
        fun fromPolar(distance: Float,angle: Float): ShadowPoint{
            val quadrant = quadrant(angle)

            // Example: distance 111 at angle 120 reduces to 60° with x sign -1, so x =
            // 111·0.5/5.55·-1 = -10, and y ≈ 17.32.
            val mappedX = (((distance * cos(quadrant.first)) / metersPerPixel ) * quadrant.second).toFloat()
            val mappedY = (((distance * sin(quadrant.first)) / metersPerPixel) * quadrant.third).toFloat()
            return ShadowPoint(mappedX, mappedY)
        }

        /*
        we know the distance:x  = d * cos(angle),
        so d = (x / cos(angle)) * mpp
        */
        fun distanceFromX(angle: Float,x:Float):Float{
            val quadrant = quadrant(angle)
            // Dividing by the x sign undoes the sign applied in fromPolar, so x = -10 at 120°
            // gives 111.
            val distance = (((x / cos(quadrant.first))) * metersPerPixel  / quadrant.second )
            return distance.toFloat()
        }

        // Maps an angle in degrees to a first-quadrant angle in radians plus the signs of x and y
        private fun quadrant(angle : Float):Triple<Double,Int,Int>{
            // The ranges are (0,90], (90,180], [-180,-90] and (-90,0]. Angles outside [-180,180]
            // yield zero signs, so fromPolar returns the origin for them.
            return if(angle > 0 && angle <= 90) Triple(angle * PI / 180,1,1)
            else if(angle > 90 && angle <= 180) Triple((180 - angle) * PI / 180,-1,1)
            else if(angle >= -180 && angle <= -90) Triple((180 + angle) * PI / 180,-1,-1)
            else if (angle > -90 && angle <= 0) Triple(-1 * angle * PI / 180 ,1,-1)
            else Triple(0.0,0,0)
        }
    }
}
