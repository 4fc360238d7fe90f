/*
 * Turns an image source, or no source at all for the default marker, into a MapBitmapDescriptor.
 * That is the image type accepted by MapMarker.setIcon, MapGroundOverlay.setImage and
 * MapGroundOverlayOptions.setImage.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Makes marker and overlay images (BitmapDescriptorSources).
 */
interface MapBitmapDescriptorFactory {
    fun fromResource(resourceId: Int): MapBitmapDescriptor
    fun fromAsset(assetName: String): MapBitmapDescriptor
    fun fromFile(fileName: String): MapBitmapDescriptor
    fun fromPath(absolutePath: String): MapBitmapDescriptor
    fun defaultMarker(): MapBitmapDescriptor
    fun defaultMarkerHue(colorHue: Float): MapBitmapDescriptor
    fun hashBitmap(bitmap: Bitmap): MapBitmapDescriptor
}
