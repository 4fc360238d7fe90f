/*
 * Adapts a Google Maps TileOverlayOptions to the MapTileOverlayOptions interface. Every property
 * reads and writes straight through to the wrapped options, so the wrapper keeps no state of its
 * own. The tile provider is converted in both directions, and only the wrapped options go into a
 * Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider

class GoogleTileOverlayOptions(val options: TileOverlayOptions = TileOverlayOptions()) : MapTileOverlayOptions {
    override var tileProvider: MapTileProvider
        get() {
            // Each read wraps the current provider in a new TileProviderAdapter.
            return TileProviderAdapter(options.tileProvider)
        }
        set(value) {
            // The supplied provider survives only as a capture in this lambda, which calls
            // fetchTile and converts the result with toTile on every tile request.
            options.tileProvider(TileProvider { x, y, zoom -> value.fetchTile(x, y, zoom).toTile() })
        }

    override var zIndex: Float
        get() {
            return options.zIndex
        }
        set(value) {
            options.zIndex(value)
        }

    override var visible: Boolean
        get() {
            return options.isVisible
        }
        set(value) {
            options.visible(value)
        }

    override var fadeIn: Boolean
        get() {
            return options.fadeIn
        }
        set(value) {
            options.fadeIn(value)
        }

    override var transparency: Float
        get() {
            return options.transparency
        }
        set(value) {
            options.transparency(value)
        }

    /**
     * The !! throws if the parcel yields null.
     */
    constructor(p: Parcel) : this(p.readParcelable(TileOverlayOptions::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleTileOverlayOptions> {
        override fun createFromParcel(p: Parcel): GoogleTileOverlayOptions {
            return GoogleTileOverlayOptions(p)
        }

        override fun newArray(size: Int): Array<GoogleTileOverlayOptions?> {
            return arrayOfNulls(size)
        }
    }
}
