package unnamed

import android.os.Parcelable

/**
 * Options for a tile overlay to add to the map (GoogleTileOverlayOptions).
 */
interface MapTileOverlayOptions : Parcelable {
    var tileProvider: MapTileProvider
    var zIndex: Float
    var visible: Boolean
    var fadeIn: Boolean
    var transparency: Float
}
