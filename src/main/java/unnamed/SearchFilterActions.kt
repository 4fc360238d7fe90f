package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvitix.android.location.GpsManagerBase
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

// The steps SearchFilterHelper runs when a filter option is applied: the option itself, and the
// options that need the user's location first (a distance sort, a location-bound option).

/** Puts the user's position into the keys ("geo=lat,lng"). */
private fun MutableList<SearchKeyInfo>.putGeo(location: Location) =
    SearchKeyUtils.putSearchKey(this, "geo", "${location.latitude},${location.longitude}", false, "")

/**
 * Applies the option key: the other options of its group go unless the group allows several, the
 * options its exclusive filter ids name go, then the key is selected (a single-choice key replaces
 * its old value). A location given first goes into the keys as geo.
 */
class ApplyOptionAction(
    private val target: FilterBarOptionModel?,
    private val originalOptions: List<FilterBarOptionModel>?,
    private val options: List<FilterBarOptionModel>,
    private val searchKeys: MutableList<SearchKeyInfo>,
    private val searchKey: String,
    private val name: String,
    private val listener: (List<SearchKeyInfo>) -> Unit,
    private val allOptions: List<FilterBarOptionModel>,
) : (Any?) -> Unit {
    override fun invoke(location: Any?) {
        if (location is Location) searchKeys.putGeo(location)
        val group = options.firstOrNull { g -> g.options?.any { it.searchKey.equals(searchKey, true) } == true }
        if (group != null && !group.allowMultiSelect) {
            group.options?.filterNot { it.searchKey.equals(searchKey, true) }
                ?.forEach { SearchKeyUtils.removeSearchKey(searchKeys, it.searchKey) }
        }
        target?.exclusiveFilterIds?.forEach { id ->
            (allOptions + originalOptions.orEmpty()).filter { it.filterId == id }
                .flatMap { listOf(it) + it.options.orEmpty() }
                .forEach { SearchKeyUtils.removeSearchKey(searchKeys, it.searchKey) }
        }
        listener(SearchKeyListEditor.isCompatVectorFromResourcesEnabled(searchKeys, searchKey, name))
    }
}

/** A sort by distance: once the position is known it goes into the keys with the sort. */
class LayoutRequestedCallback(
    private val listener: (List<SearchKeyInfo>) -> Unit,
    private val searchKeys: MutableList<SearchKeyInfo>,
    private val searchKey: String,
) : GpsManagerBase.LocationCallback {
    override fun onLocationReceived(locationManager: GpsManagerBase, location: NorviTixLocation?) {
        location ?: return
        searchKeys.putGeo(location)
        listener(SearchKeyListEditor.isCompatVectorFromResourcesEnabled(searchKeys, searchKey, ""))
    }

    override fun onLocationFailed(locationManager: GpsManagerBase) {}
}

/** An offer sort by distance: the same, for the offer list's sort. */
class OfferSortCallback(
    private val listener: (List<SearchKeyInfo>) -> Unit,
    private val searchKeys: MutableList<SearchKeyInfo>,
    private val searchKey: String,
) : GpsManagerBase.LocationCallback {
    override fun onLocationReceived(locationManager: GpsManagerBase, location: NorviTixLocation?) {
        location ?: return
        searchKeys.putGeo(location)
        listener(SearchKeyListEditor.isCompatVectorFromResourcesEnabled(searchKeys, searchKey, ""))
    }

    override fun onLocationFailed(locationManager: GpsManagerBase) {}
}

/** A location-bound option: applied once the position is known. */
class GetSupportButtonTintModeCallback(
    private val apply: ApplyOptionAction,
    private val context: Context,
) : GpsManagerBase.LocationCallback {
    override fun onLocationReceived(locationManager: GpsManagerBase, location: NorviTixLocation?) {
        location ?: return
        apply.invoke(location)
    }

    override fun onLocationFailed(locationManager: GpsManagerBase) {}
}

/**
 * The location gate of the filter options: with the location permission the position is asked
 * once and handed to the callback; without it the permission is asked for and the tap goes no
 * further.
 */
object ExperimentalTransitionApi {
    @JvmField
    val getPercentDownloaded = LocationGate()

    class LocationGate {
        fun getPercentDownloaded(activity: AppCompatActivity, callback: GpsManagerBase.LocationCallback) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                GoogleGpsManager.getInstance(activity).requestLocationOnce(callback, true)
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST_CODE)
            }
        }
    }

    private const val LOCATION_REQUEST_CODE = 1001
}
