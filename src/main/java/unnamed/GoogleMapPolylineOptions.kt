/*
 * Adapts Google Maps PolylineOptions to the MapPolylineOptions interface, forwarding every getter
 * and setter to the wrapped options. The add methods convert each point and return this, so calls
 * can chain while points accumulate in order. Caps and patterns pass through wrap and unwrap
 * helpers, which may yield null. Parcelling writes and reads only the wrapped options.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMapPolylineOptions(
    val options: PolylineOptions = PolylineOptions()
) : MapPolylineOptions {
    /**
     * Throws if no options object was written to the parcel.
     */
    constructor (parcel: Parcel) : this(
        parcel.readParcelable(PolylineOptions::class.java.classLoader)!!
    )

    companion object CREATOR : Parcelable.Creator<GoogleMapPolylineOptions> {
        override fun createFromParcel(parcel: Parcel): GoogleMapPolylineOptions {
            return GoogleMapPolylineOptions(parcel)
        }

        override fun newArray(size: Int): Array<GoogleMapPolylineOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun add(latLng: LatLngPoint): MapPolylineOptions {
        options.add(latLng.toLatLng())
        return this
    }

    /**
     * Both addAll forms convert the whole input first, then append it in one call.
     */
    override fun addAll(vararg point: LatLngPoint): MapPolylineOptions {
        options.addAll(point.map { it.toLatLng() })
        return this
    }

    override fun addAll(points: Iterable<LatLngPoint>): MapPolylineOptions {
        options.addAll(points.map { it.toLatLng() })
        return this
    }

    /**
     * Points that toLatLngPoint maps to null are left out.
     */
    override fun getPoints(): List<LatLngPoint> =
        options.points.mapNotNull { it.toLatLngPoint() }

    override fun getWidth(): Float = options.width
    override fun setWidth(width: Float) {
        options.width(width)
    }

    override fun getColor(): Int = options.color
    override fun setColor(color: Int) {
        options.color(color)
    }

    override fun getStartCap(): MapCap? =
        wrapCap(options.startCap)

    /**
     * If unwrapCap returns null, the return exits before startCap is called, so the current cap is
     * kept.
     */
    override fun setStartCap(cap: MapCap) {
        options.startCap(
            unwrapCap(cap)
                ?: return
        )
    }

    override fun getEndCap(): MapCap? =
        wrapCap(options.endCap)

    /**
     * Same rule as setStartCap: a cap that cannot be converted leaves the end cap unchanged.
     */
    override fun setEndCap(cap: MapCap) {
        options.endCap(
            unwrapCap(cap)
                ?: return
        )
    }

    override fun getJointType(): Int = options.jointType
    override fun setJointType(jointType: Int) {
        options.jointType(jointType)
    }

    /**
     * A null pattern stays null, and items that cannot be converted are dropped in both
     * directions.
     */
    override fun getPattern(): List<MapPatternItem>? =
        options.pattern?.mapNotNull { wrapPatternItem(it) }

    override fun setPattern(pattern: List<MapPatternItem>?) {
        options.pattern(pattern?.mapNotNull { unwrapPatternItem(it) })
    }

    override fun getZIndex(): Float = options.zIndex
    override fun setZIndex(zIndex: Float) {
        options.zIndex(zIndex)
    }

    override fun isVisible(): Boolean = options.isVisible
    override fun setVisible(visible: Boolean) {
        options.visible(visible)
    }

    override fun isGeodesic(): Boolean = options.isGeodesic
    override fun setGeodesic(geodesic: Boolean) {
        options.geodesic(geodesic)
    }

    override fun isClickable(): Boolean = options.isClickable
    override fun setClickable(clickable: Boolean) {
        options.clickable(clickable)
    }

    /**
     * Must stay in step with the parcel constructor, which reads back this single parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents(): Int = 0
}
