package unnamed

import com.google.android.gms.maps.model.CameraPosition

class GmsCameraStateBuilder : MapCameraPosition.Builder {
    private val builder: CameraPosition.Builder

    /**
     * The target is set here, so build() has a location even if target() is never called.
     */
    constructor(location: LatLngPoint) : super() {
        builder = CameraPosition.Builder()
        builder.target(location.toLatLng())
    }

    /**
     * Sets the bearing for the camera.
     */
    override fun bearing(bearing: Float): MapCameraPosition.Builder {
        builder.bearing(bearing)
        return this
    }

    /**
     * Sets the location the camera points at.
     */
    override fun target(location: LatLngPoint): MapCameraPosition.Builder {
        builder.target(location.toLatLng())
        return this
    }

    /**
     * Sets the desired tilt angle for the camera.
     */
    override fun tilt(tilt: Float): MapCameraPosition.Builder {
        builder.tilt(tilt)
        return this
    }

    /**
     * Sets the zoom level for the camera.
     */
    override fun zoom(zoom: Float): MapCameraPosition.Builder {
        builder.zoom(zoom)
        return this
    }

    /**
     * Each call wraps a new CameraPosition from the builder's current state, so later setter calls
     * don't alter cameras already built.
     */
    override fun build(): MapCameraPosition {
        return CameraPositionWrapper(builder.build())
    }
}
