/*
 * Approximates the distance in metres between two points given as longitude and latitude in
 * degrees, treating the area between them as flat rather than using a great-circle formula.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.sqrt

class DistanceUtil {
    companion object {
        private const val EARTH_RADIUS_M = 6370693.5
        private const val PI_VALUE = 3.14159265359

        //根据两点经纬度（角度）计算距离，单位米
        fun getDistance(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Double {
            val radLat1 = lat1 * 0.01745329252
            val radLat2 = lat2 * 0.01745329252
            // The longitude gap is folded to at most π in size, so points across the 180° meridian
            // are measured the short way.
            var a: Double = lng1 * 0.01745329252 - lng2 * 0.01745329252
            if (a > PI_VALUE) {
                a = 6.28318530712 - a
            } else if (a < -PI_VALUE) {
                a += 6.28318530712
            }
            val x1 = EARTH_RADIUS_M * cos(radLat1) * a
            val y1 = (radLat1 - radLat2) * EARTH_RADIUS_M
            return sqrt(x1 * x1 + y1 * y1)
        }
    }
}
