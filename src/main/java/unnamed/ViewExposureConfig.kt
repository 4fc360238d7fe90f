/*
 * Holds two optional settings; @JvmOverloads lets Java omit trailing defaults.
 */
package unnamed

data class ViewExposureConfig @JvmOverloads constructor(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false
)
