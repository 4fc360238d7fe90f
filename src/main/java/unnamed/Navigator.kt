/*
 * Gathers the app's screen launches into one singleton. Each launch method builds or obtains an
 * Intent for a target activity, fills its extras from the arguments (several also add a
 * savehistory flag when AuthStore reports a non-guest user), and starts it from the given fragment
 * or activity, or through an ActivityResultLauncher when the caller wants a result back. Searches
 * go through startSearch, which first tries for a GPS fix and then hands off to the private
 * startSr1Activity with or without a geo key. Bookmark categorizing may first load the category
 * list and only then launch.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.alibaba.griver.base.common.env.GriverEnv
import com.facebook.FacebookSdk
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.home.HomePickActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.NewPoiListActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import java.util.ArrayList

object Navigator {
    /**
     * Process-wide flag held by this singleton; only setFlagged writes it and only isFlagged reads
     * it, so it keeps its value until set again or the process ends.
     */
    private var flagState = false

    fun setFlagged(flagged: Boolean) {
        flagState = flagged
    }

    fun isFlagged(): Boolean = flagState

    /**
     * Shared launch step for search results: targets MmsActivity when isMms is true, otherwise
     * Sr1PagerActivity, and passes the search keys plus analytics tags, region and position
     * extras.
     */
    private fun startSr1Activity(
        activity: Activity,
        searchKey: List<SearchKeyInfo>,
        geoStr: String?,
        gaTagScreenName: GAScreenNameEnum? = null,
        gaTagActionGroup: GAActionGroupEnum? = null,
        gaTagActionName: GAActionNameEnum? = null,
        gaSource: String? = null,
        isMms: Boolean,
        limit: Int,
        finishCurrent: Boolean = false,
        landmarkId: Int = 0,
        regionId: Int
    ) {
        // Works on a copy made by toMutableList, so the caller's list is left unchanged; a geo key
        // is added only when a location string was obtained, and a savehistory key only for
        // non-guest users.
        val serializable = searchKey.toMutableList().apply {
            if (geoStr != null) {
                SearchKeyHelper.putSearchKey(this, "geo", geoStr, true, "")
            }
            if (!AuthStore.getIsGuest()) {
                SearchKeyHelper.putSearchKey(this, "savehistory", "true", false, "")
            }
        }

        val intent = Intent(
            activity, if (isMms) MmsActivity::class.java else Sr1PagerActivity::class.java
        ).apply {
            putExtras(Bundle().apply {
                this.putParcelableArrayList(
                    "searchKey", ArrayList(serializable)
                )
                this.putSerializable("gaTagScreenName", gaTagScreenName)
                this.putSerializable("gaTagActionGroup", gaTagActionGroup)
                this.putSerializable("gaTagActionName", gaTagActionName)
                this.putString("GASource", gaSource)
                // The landmarkId argument travels under EXTRA_POS, while regionId is written
                // twice, under regionId and TEMP_REGION_ID_KEY.
                this.putInt("EXTRA_POS", landmarkId)
                this.putInt("regionId", regionId)
                this.putInt("TEMP_REGION_ID_KEY", regionId)
                // For MMS only, the landmarkId extra is parsed from the landmarkId search key in
                // the caller's original list, not from the landmarkId argument; a missing or
                // non-numeric value becomes -1, so "12" gives 12 and "abc" gives -1.
                if (isMms) {
                    this.putInt(
                        "landmarkId", SearchKeyHelper.getValue(
                            searchKey, "landmarkId"
                        )?.toIntOrNull() ?: -1
                    )
                }
            })
            // The reorder flag is skipped only when opening MMS from an MmsActivity; otherwise
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target to the
            // front of the task instead of stacking a new one. Assigning flags replaces any set
            // earlier.
            if (!isMms || activity !is MmsActivity) {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
        activity.startActivity(intent)

        // Finishing after startActivity removes the current screen once the new one has been
        // requested, so back does not return to it.
        if (finishCurrent) {
            activity.finish()
        }
    }


    @JvmStatic
    fun openFilter(fragment: Fragment, regionId: Int) {
        Bundle().putString("GASource", "Advance")
        // Returns without launching when the fragment has no context, meaning it is not attached;
        // the country found for regionId supplies tmConfig, which is passed as null when no
        // country is found.
        val activity = fragment.context ?: return
        val regionContext = fragment.context ?: return

        val country =
            RegionManager.getInstance(regionContext).getCountry(regionId)

        fragment.startActivity(
            FilterActivity.buildIntent(
                activity,
                null,
                null,
                country?.tmConfig,
                regionId,
                false,
                false,
                false,
                false,
            )
        )
    }

    /**
     * Both web methods hand the fragment's activity and the URL to WebViewActivity; this one uses
     * the common intent, openWebPage below the full-screen one.
     */
    @JvmStatic
    fun openWebView(fragment: Fragment, url: String) {
        fragment.startActivity(WebViewActivity.createCommonIntent(fragment.activity, url))
    }

    @JvmStatic
    fun openWebPage(fragment: Fragment, url: String) {
        fragment.startActivity(WebViewActivity.createFullScreenIntent(fragment.activity, url))
    }

    /**
     * Opens the POI detail screen. Extras set directly on the intent come first, then the bundle
     * from Sr2Activity.buildArguments is merged over them, so a key present in both ends up with
     * the bundle's value. The POI name travels as GASN.
     */
    @JvmStatic
    fun openSr2(
        fragment: Fragment,
        regionId: Int,
        poiModel: PoiModel,
        srcMediaId: Int? = null,
        srcPhotoId: Int? = null,
        gaSource: String? = null,
        poiName: String? = null
    ) {
        val intent = Intent(fragment.activity, Sr2Activity::class.java)
            .apply {
                putExtra("TEMP_REGION_ID_KEY", regionId)
                putExtra("SrcMediaId", srcMediaId)
                putExtra("SrcPhotoId", srcPhotoId)
                putExtra("GASN", poiName)
                putExtras(
                    Sr2Activity.buildArguments(poiModel).apply {
                        if (!AuthStore.getIsGuest()) {
                            putBoolean("savehistory", true)
                        }
                        putSerializable(
                            "GASource", gaSource
                        )
                    }
                )
            }
        fragment.startActivity(intent)
    }

    /**
     * Starts a search, attaching the device position when possible. If GPS is available, GpsOpener
     * is asked for a fix; on success a geo key is built, while on permission failure or when GPS
     * is unavailable the search opens with no geo key.
     */
    @JvmStatic
    fun startSearch(
        activity: NorviTixSuperActivity,
        searchKey: List<SearchKeyInfo>,
        gaTagScreenName: GAScreenNameEnum? = null,
        gaTagActionGroup: GAActionGroupEnum? = null,
        gaTagActionName: GAActionNameEnum? = null,
        gaSource: String? = null,
        isMms: Boolean = false,
        limit: Int = 0,
        finishCurrent: Boolean = false,
        landmarkId: Int = 0,
        regionId: Int
    ) {
        val applicationContext = activity.applicationContext ?: return

        if (GoogleGpsManager.getInstance(applicationContext).isGpsAvailable()) {
            GpsOpener.fetchGps(activity,
                object : GpsPermissionCallback {
                    // Coordinates come from the manager's getBestLocation and are formatted as
                    // "lat,lng", so 25.03 and 121.56 give "25.03,121.56"; a null best location
                    // leaves geoString null and no geo key is sent.
                    override fun onGpsAndPermissionSuccess(location: NorviTixLocation?) {
                        val latLngLocation =
                            GoogleGpsManager.getInstance(
                                FacebookSdk.getApplicationContext()
                            ).getBestLocation()
                        var geoString: String? = null
                        if (latLngLocation != null) {
                            geoString =
                                "${latLngLocation.getLatitude()},${latLngLocation.getLongitude()}"
                        }
                        Navigator.startSr1Activity(
                            activity,
                            searchKey,
                            geoString,
                            gaTagScreenName,
                            gaTagActionGroup,
                            gaTagActionName,
                            gaSource,
                            isMms,
                            limit,
                            finishCurrent,
                            landmarkId,
                            regionId
                        )
                    }

                    // Permission was refused or failed, so the same search opens without a geo
                    // key.
                    override fun onPermissionRequestFailed() {
                        Navigator.startSr1Activity(
                            activity,
                            searchKey,
                            null,
                            gaTagScreenName,
                            gaTagActionGroup,
                            gaTagActionName,
                            gaSource,
                            isMms,
                            limit,
                            finishCurrent,
                            landmarkId,
                            regionId
                        )
                    }
                }
            )
        } else {
            startSr1Activity(
                activity,
                searchKey,
                null,
                gaTagScreenName,
                gaTagActionGroup,
                gaTagActionName,
                gaSource,
                isMms,
                limit,
                finishCurrent,
                landmarkId,
                regionId
            )
        }
    }

    /**
     * Maps the caller's bundle into the offer screen's extras: poiId becomes couponId and
     * isPaidAccount is copied, taking Bundle defaults of 0 and false when a key is absent;
     * GASource is fixed to "Others".
     */
    @JvmStatic
    fun openOfferDetail(fragment: Fragment, bundle: Bundle) {
        val intent = Intent(fragment.activity, OfferDetailActivity::class.java)

        val groupBundle = Bundle()
        groupBundle.putInt("couponId", bundle.getInt("poiId"))
        groupBundle.putString("GASource", "Others")
        groupBundle.putBoolean(
            "isPaidAccount",
            bundle.getBoolean("isPaidAccount")
        )

        if (!AuthStore.getIsGuest()) {
            groupBundle.putBoolean("savehistory", true)
        }
        intent.putExtras(groupBundle)
        fragment.startActivity(intent)
    }

    /**
     * Logs an analytics event, then opens the POI detail screen with GASource fixed to
     * search_pickforyou.
     */
    @JvmStatic
    fun openPickForYou(fragment: Fragment, regionId: Int, poiModel: PoiModel) {
        val poiId = poiModel.poiId
        val boostId = poiModel.boostId
        val isBoost = poiModel.isBoosted
        // Boosted POIs append their boost id to the label: regionId 1, poiId 42, boostId 7 gives
        // "CityID:1; POIID:42; Sr:qcksearch; Type:Boost; BoostID:7", while an unboosted POI ends
        // at "Sr:qcksearch".
        val labelString = if (isBoost) {
            "; Type:Boost; BoostID:${boostId}"
        } else {
            ""
        }
        AnalyticsTracker.getInstance().trackEvent(
            fragment.activity,
            GAActionGroupEnum.SR2source.getGaTagName(),
            GAActionNameEnum.SEARCHQUICKPOI.getGaTagName(),
            "CityID:$regionId; POIID:$poiId; Sr:qcksearch$labelString"
        )

        val intent = Intent(fragment.activity, Sr2Activity::class.java)
        intent.putExtra("TEMP_REGION_ID_KEY", regionId)
        intent.putExtras(
            Sr2Activity.buildArguments(poiModel)
                .apply {
                    putSerializable("GASource", "search_pickforyou")
                }
        )
        fragment.startActivity(intent)
    }

    @JvmStatic
    fun openPoiList(fragment: Fragment, regionId: Int) {
        val intent = Intent(fragment.activity, NewPoiListActivity::class.java)
        intent.putExtra("TEMP_REGION_ID_KEY", regionId)
        intent.putExtra("GASource", "qcksearch")
        fragment.startActivity(intent)
    }


    /**
     * Opens the pick screen through the caller's launcher, so its result reaches the caller's
     * registered callback.
     */
    @JvmStatic
    fun openHomePick(
        fragment: Fragment,
        pickActivityResult: ActivityResultLauncher<Intent>,
        item: List<ChoiceModel>,
    ) {
        val intent = Intent(fragment.activity, HomePickActivity::class.java)

        // Only the first item's type picks the section: 19 and 20 map to the Location ordinal, 21
        // to Cuisine and 22 to Landmark; any other type, or an empty list, stores a null extra.
        val type = when (item.firstOrNull()?.type) {
            19,
            20,
            -> HomeAdapter.IndexSectionTypeEnum.Location.ordinal

            21 -> HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal
            22 -> HomeAdapter.IndexSectionTypeEnum.Landmark.ordinal
            else -> null
        }

        intent.putExtra(
            "Hop Picks",
            type
        )

        // Each choice is sent as a new ChoiceModel built from just its searchKey and isBookmarked.
        intent.putParcelableArrayListExtra(
            "HOME_PERSONALLIZE",
            ArrayList(item.map { ChoiceModel(it.searchKey, it.isBookmarked) }),
        )

        pickActivityResult.launch(intent)
    }

    /**
     * Uses the caller's launcher so the login result is delivered back to it.
     */
    @JvmStatic
    fun openLogin(fragment: Fragment, pickActivityResult: ActivityResultLauncher<Intent>) {
        pickActivityResult.launch(Intent(fragment.activity, ORLoginActivity::class.java))
    }

    /**
     * With categories already in hand the screen opens at once; otherwise they are loaded for the
     * POI's region (0 when poiModel is null) and the screen opens from the load callback with
     * whatever content it returns.
     */
    @JvmStatic
    fun openBookmarkCategorize(
        fragment: NorviTixSuperFragment,
        poiBookmarkCategoryRootModel: PoiBookmarkCategoryRootModel?,
        poiModel: PoiModel?, launcher: ActivityResultLauncher<Intent>,
    ) {
        if (poiBookmarkCategoryRootModel == null) {
            BookmarkWidgetHelper.loadPoiCategories(
                poiModel?.regionId ?: 0
            ) { content ->
                launchCategorize(fragment, poiModel, launcher, content)
            }
        } else {
            launchCategorizeActivity(
                fragment,
                poiBookmarkCategoryRootModel,
                poiModel,
                launcher
            )
        }
    }

    private fun launchCategorize(
        fragment: NorviTixSuperFragment,
        poiModel: PoiModel?,
        launcher: ActivityResultLauncher<Intent>,
        content: PoiBookmarkCategoryRootModel?
    ) {
        launchCategorizeActivity(fragment, content, poiModel, launcher)
    }


    private fun launchCategorizeActivity(
        fragment: NorviTixSuperFragment,
        poiBookmarkCategoryRootModel: PoiBookmarkCategoryRootModel?,
        poiModel: BookmarkableModel?,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // Checked at launch time, so on the load path it reflects the fragment's state when the
        // callback runs; an inactive fragment gets no launch.
        if (!fragment.isActive()) return

        val toCategorize = Intent(fragment.activity, Sr2CategoryActivity::class.java)
        val extras = Bundle().apply {
            // poiId is left out when no model is given; categories may be null and are stored as
            // such.
            if (poiModel != null) {
                putInt("poiId", poiModel.poiId)
            }
            putString("title", fragment.getString(com.daltelor.R.string.bookmark_button_categorize))
            putParcelable("categories", poiBookmarkCategoryRootModel)
        }

        toCategorize.putExtras(extras)
        launcher.launch(toCategorize)
    }
}
