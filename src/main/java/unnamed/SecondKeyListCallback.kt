/*
 * Reacts to the GPS and permission flow. On success it runs the held keys and keyword through
 * SearchKeyUtils.updateSearchKeys and passes the resulting list to the callback, without using the
 * received location. Loading and GPS-failure events go to shared default handlers.
 */
package unnamed

import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

class SecondKeyListCallback internal constructor(
    private val callback: (List<SearchKeyInfo>) -> Unit,
    private val keys: List<SearchKeyInfo>,
    private val keyword: String
) : GpsPermissionCallback {

    /**
     * This does nothing, so the callback is not called when permission is refused.
     */
    override fun onPermissionRequestFailed() {}

    override fun onGpsAndPermissionSuccess(latestLocation: NorviTixLocation) {
        callback(SearchKeyUtils.updateSearchKeys(keys, keyword, false, "", 2, null))
    }

    override fun onLoadingShowing() {
        LoadingDefaults.showLoading(this)
    }

    override fun onLoadingDissmiss() {
        LoadingDefaults.dismissLoading(this)
    }

    override fun onEnableGpsFailed() {
        GpsDefaults.handleEnableGpsFailed(this)
    }
}
