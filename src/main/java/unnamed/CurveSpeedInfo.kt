/*
 * Holds an optional curve-speed name with nullable destination and source durations, all printed
 * by toString.
 */
package unnamed

data class CurveSpeedInfo(
        val curveSpeedName: String?,
        val dstDuration: Float?,
        val srcDuration: Float?
){
    override fun toString(): String {
        return "CurveSpeedInfo(curveSpeedName=$curveSpeedName, dstDuration=$dstDuration, srcDuration=$srcDuration)"
    }
}
