package unnamed

import android.os.Parcelable

/**
 * Where the camera points: target, zoom, tilt and bearing (CameraPositionWrapper).
 */
interface MapCameraPosition : Parcelable {
    val target: LatLngPoint
    val zoom: Float
    val tilt: Float
    val bearing: Float

    /**
     * Builds a camera position step by step (GmsCameraStateBuilder).
     */
    interface Builder {
        fun bearing(bearing: Float): Builder
        fun target(location: LatLngPoint): Builder
        fun tilt(tilt: Float): Builder
        fun zoom(zoom: Float): Builder
        fun build(): MapCameraPosition
    }
}
