/*
 * Exposes a Google Maps CameraPosition as a MapCameraPosition and makes it Parcelable by storing
 * the wrapped CameraPosition as a nested parcelable. Each getter reads the wrapped position when
 * it is called, and the target is converted to LatLngPoint.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.CameraPosition

class CameraPositionWrapper(
    val cameraPosition: CameraPosition
) : MapCameraPosition {

    override val target: LatLngPoint
        get() = cameraPosition.target.toLatLngPoint()

    override val zoom: Float
        get() = cameraPosition.zoom

    override val tilt: Float
        get() = cameraPosition.tilt

    override val bearing: Float
        get() = cameraPosition.bearing

    /**
     * Reads back the CameraPosition that writeToParcel stored, using its class loader to resolve
     * the type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(CameraPosition::class.java.classLoader) as CameraPosition
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cameraPosition, flags)
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<CameraPositionWrapper> {
        override fun createFromParcel(parcel: Parcel): CameraPositionWrapper {
            return CameraPositionWrapper(parcel)
        }

        override fun newArray(size: Int): Array<CameraPositionWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
