package unnamed

import android.graphics.Point
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Each method builds a Google Maps CameraUpdate and wraps it as a MapCameraUpdate. Map-neutral
 * positions, points and bounds are converted first.
 */
class CameraUpdates {

    companion object : CameraUpdateProvider {

        @JvmStatic
        override fun zoomIn(): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.zoomIn())
        }

        @JvmStatic
        override fun zoomOut(): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.zoomOut())
        }

        @JvmStatic
        override fun scrollBy(x: Float, y: Float): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.scrollBy(x, y))
        }

        @JvmStatic
        override fun zoomTo(zoom: Float): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.zoomTo(zoom))
        }

        @JvmStatic
        override fun zoomBy(amount: Float): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.zoomBy(amount))
        }

        /**
         * focus is a screen pixel point that stays fixed while zooming. A positive amount zooms in
         * and a negative one zooms out.
         */
        @JvmStatic
        override fun zoomByAt(amount: Float, focus: Point): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.zoomBy(amount, focus))
        }

        @JvmStatic
        override fun newCameraPosition(cameraPosition: MapCameraPosition): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.newCameraPosition(CameraPositionMapper.toCameraPosition(cameraPosition)))
        }

        @JvmStatic
        override fun newLatLng(latLng: MapLatLng): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.newLatLng(LatLngMapper.toLatLng(latLng)))
        }

        @JvmStatic
        override fun newLatLngZoom(latLng: MapLatLng, zoom: Float): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.newLatLngZoom(LatLngMapper.toLatLng(latLng), zoom))
        }

        /**
         * padding is in pixels. This form needs the map view already laid out.
         */
        @JvmStatic
        override fun newLatLngBounds(bounds: MapLatLngBounds, padding: Int): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.newLatLngBounds(LatLngBoundsMapper.toLatLngBounds(bounds), padding))
        }

        /**
         * width and height give the target view size in pixels, so this form works before the map
         * is laid out.
         */
        @JvmStatic
        override fun newLatLngBoundsSized(bounds: MapLatLngBounds, width: Int, height: Int, padding: Int): MapCameraUpdate? {
            return CameraUpdateMapper.toMapCameraUpdate(CameraUpdateFactory.newLatLngBounds(LatLngBoundsMapper.toLatLngBounds(bounds), width, height, padding))
        }
    }
}
