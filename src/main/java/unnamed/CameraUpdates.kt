/*
 * Adapts Google Maps CameraUpdateFactory to the app's own camera-update type. Each companion
 * method turns its app-side arguments (points, bounds, positions) into Maps SDK types, calls the
 * matching factory method and wraps the result with toMapCameraUpdate. The companion implements
 * CameraUpdateProvider, and @JvmStatic lets Java call these methods on the class. Nothing is
 * stored between calls.
 */
package unnamed

import android.graphics.Point
import com.google.android.gms.maps.CameraUpdateFactory

class CameraUpdates {

    companion object : CameraUpdateProvider {

        @JvmStatic
        override fun zoomIn(): MapCameraUpdate? {
            return CameraUpdateFactory.zoomIn().toMapCameraUpdate()
        }

        @JvmStatic
        override fun zoomOut(): MapCameraUpdate? {
            return CameraUpdateFactory.zoomOut().toMapCameraUpdate()
        }

        @JvmStatic
        override fun scrollBy(x: Float, y: Float): MapCameraUpdate? {
            return CameraUpdateFactory.scrollBy(x, y).toMapCameraUpdate()
        }

        @JvmStatic
        override fun zoomTo(zoom: Float): MapCameraUpdate? {
            return CameraUpdateFactory.zoomTo(zoom).toMapCameraUpdate()
        }

        @JvmStatic
        override fun zoomBy(amount: Float): MapCameraUpdate? {
            return CameraUpdateFactory.zoomBy(amount).toMapCameraUpdate()
        }

        @JvmStatic
        override fun zoomByAt(amount: Float, focus: Point): MapCameraUpdate? {
            // Uses the factory overload that takes a screen focus point, which keeps that pixel
            // fixed while the zoom changes.
            return CameraUpdateFactory.zoomBy(amount, focus).toMapCameraUpdate()
        }

        @JvmStatic
        override fun newCameraPosition(cameraPosition: MapCameraPosition): MapCameraUpdate? {
            // The safe cast only unwraps a CameraPositionWrapper; any other MapCameraPosition
            // implementation passes null into the factory.
            return CameraUpdateFactory.newCameraPosition((cameraPosition as? CameraPositionWrapper)?.cameraPosition).toMapCameraUpdate()
        }

        @JvmStatic
        override fun newLatLng(latLng: LatLngPoint): MapCameraUpdate? {
            return CameraUpdateFactory.newLatLng(latLng.toLatLng()).toMapCameraUpdate()
        }

        @JvmStatic
        override fun newLatLngZoom(latLng: LatLngPoint, zoom: Float): MapCameraUpdate? {
            return CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), zoom).toMapCameraUpdate()
        }

        @JvmStatic
        override fun newLatLngBounds(bounds: MapLatLngBounds, padding: Int): MapCameraUpdate? {
            return CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), padding).toMapCameraUpdate()
        }

        @JvmStatic
        override fun newLatLngBoundsSized(bounds: MapLatLngBounds, width: Int, height: Int, padding: Int): MapCameraUpdate? {
            // Takes an explicit width and height for the fit instead of the map view's size, so it
            // can be used before the map has been laid out.
            return CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), width, height, padding).toMapCameraUpdate()
        }
    }
}
