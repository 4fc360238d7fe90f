package unnamed

import android.app.Activity
import android.os.Looper
import com.norvitix.android.ui.maps.NorviTixMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's map wrapper: a map view hands its map to the binder as a GoogleMapController, markers
 * added through it stand where they were placed, and the camera fits the bounds built around them;
 * with no indoor building in focus it reports none.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleMapControllerTest {

    @Test
    fun markersArePlacedAndTheCameraFitsThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = NorviTixMapView(activity)
        activity.setContentView(view)
        view.onCreate(null)
        var controller: MapController? = null
        view.bindMap { controller = it }
        shadowOf(Looper.getMainLooper()).idle()
        val map = controller!!

        val points = listOf(LatLngPoint(22.0, 114.0), LatLngPoint(22.5, 114.5))
        val markers = points.map { point -> map.addMarker(OptionsMarker().apply { setPosition(point) }) }
        val bounds = points.fold(GoogleMapLatLngBoundsBuilder() as MapLatLngBounds.Builder) { b, p -> b.include(p) }.build()
        map.moveCamera(CameraUpdates.newLatLngBounds(bounds, 0)!!)

        assertEquals(points, markers.map { assertNotNull(it); it!!.position() })
        assertEquals(LatLngPoint(22.25, 114.25), map.getCameraPosition().target)
    }

    @Test
    fun noFocusedBuildingOutdoorsIsReportedAsNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = NorviTixMapView(activity)
        activity.setContentView(view)
        view.onCreate(null)
        var controller: MapController? = null
        view.bindMap { controller = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller!!.getFocusedBuilding())
    }
}
