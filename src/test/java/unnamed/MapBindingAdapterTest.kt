/*
 * Binds markers onto a real map view inside a Robolectric activity and reads where the camera
 * ended up. cameraAfter calls onCreate before the binding, then idles the main looper twice. The
 * first idle lets work the binding queued run, and the second lets the getMapAsync callback
 * deliver the map whose cameraPosition is returned.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.norvitix.android.R
import com.norvitix.android.network.models.GeoModel
import com.norvitix.android.ui.maps.NorviTixMapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MapBindingAdapter.MapMarkerModel
import unnamed.MapBindingAdapter.setMarkers

/**
 * The delivery-address map: the markers binding moves the camera to the selected
 * address, to the middle of all addresses when none is selected, and to the given place when there
 * are no addresses.
 */
@RunWith(RobolectricTestRunner::class)
class MapBindingAdapterTest {

    /**
     * Every marker uses the same three pointer drawables, so the markers differ only in id and
     * position.
     */
    private fun marker(id: Int, lat: Double, lng: Double) = MapMarkerModel(
        id, lat, lng, R.drawable.map_pointer_devloc, R.drawable.map_pointer_currentselected, R.drawable.map_pointer_selected
    )

    private val markers = listOf(marker(1, 22.0, 114.0), marker(2, 22.5, 114.5))

    private fun cameraAfter(bind: NorviTixMapView.() -> Unit): CameraPosition {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = NorviTixMapView(activity)
        activity.setContentView(view)
        view.onCreate(null)
        view.bind()
        shadowOf(Looper.getMainLooper()).idle()
        var map: GoogleMap? = null
        view.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // If the callback has not fired by now, map is still null and !! throws, which fails the
        // test.
        return map!!.cameraPosition
    }

    @Test
    fun selectedAddressIsZoomedTo() {
        // Selected id 2 is the marker at 22.5, 114.5, so the place (10.0, 100.0) is not used for
        // the camera.
        val camera = cameraAfter { setMarkers(GeoModel(10.0, 100.0), markers, 2, null) }
        assertEquals(22.5, camera.target.latitude, 1e-9)
        assertEquals(114.5, camera.target.longitude, 1e-9)
        assertEquals(14f, camera.zoom)
    }

    @Test
    fun withoutSelectionTheCameraFitsAllAddresses() {
        // Id 99 matches neither marker, so nothing is selected. The expected 22.25, 114.25 is the
        // midpoint of (22.0, 114.0) and (22.5, 114.5).
        val camera = cameraAfter { setMarkers(GeoModel(10.0, 100.0), markers, 99, null) }
        assertEquals(22.25, camera.target.latitude, 1e-9)
        assertEquals(114.25, camera.target.longitude, 1e-9)
    }

    @Test
    fun noAddressesCentresOnThePlace() {
        val camera = cameraAfter { setMarkers(GeoModel(10.0, 100.0), emptyList(), null, null) }
        assertEquals(10.0, camera.target.latitude, 1e-9)
        assertEquals(100.0, camera.target.longitude, 1e-9)
        assertEquals(14f, camera.zoom)
    }
}
