package com.norvitix.android.ui.activity.mms

import unnamed.GpsOpener
import unnamed.GoogleGpsManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.volley.Request
import com.google.android.material.tabs.TabLayout
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookmarkManager
import com.norvitix.android.network.manager.Eats365Manager
import com.norvitix.android.network.manager.MMSManager
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.eats365.QueuingStatusModel
import com.norvitix.android.network.models.mms.MMSLandmarkModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment

/**
 * The mall and landmark mini-site. Opened with the extras "landmarkId", "regionId" and "searchKey"
 * (the landmark's restaurant search), it loads the landmark and shows its restaurants, news feed,
 * promotions, shop directory and details in tabs, with a bookmark switch in the toolbar. POIs of
 * the landmark that take a queue ticket go through the queuing check here.
 */
class MmsActivity : Hilt_MmsActivity(), MmsShopBackPressListener {

    /**
     * Given to the banner pages: a playing video or an enlarged photo stops the banner's auto
     * scroll, and its end starts it again.
     */
    interface BannerController {
        fun startAutoScroll()

        fun stopAutoScroll()
    }

    var landmarkModel: MMSLandmarkModel? = null
        private set

    private var landmarkId: Int = -1
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_mms)
        viewPager = findViewById(R.id.mms_view_pager)
        tabLayout = findViewById(R.id.mms_tab_layout)
        landmarkId = intent?.getIntExtra("landmarkId", -1) ?: -1
        findAnimationSwitch(this)?.setOnCheckedChangeListener { _, isChecked -> onBookmarkChanged(isChecked) }
        loadLandmark()
    }

    private fun loadLandmark() {
        showLoadingDialog(false)
        MMSManager.getInstance().getMMSDetail(mRegionID, landmarkId, 0, PAGE_ROWS,
            object : IResponseHandler<MMSLandmarkModel> {
                override fun onSuccess(requestCode: Int, statusCode: Int, body: ByteArray?, obj: MMSLandmarkModel?) {
                    if (isFinishing) return
                    dismissLoadingDialog()
                    if (obj == null) return
                    landmarkModel = obj
                    title = obj.name
                    findAnimationSwitch(this@MmsActivity)?.isSelected = obj.isBookmarked
                    setupPages(obj)
                }

                override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, obj: MMSLandmarkModel?) {
                    if (isFinishing) return
                    dismissLoadingDialog()
                    showConnectionError(statusCode) { loadLandmark() }
                }
            }, this)
    }

    private fun setupPages(model: MMSLandmarkModel) {
        val fragments = ArrayList<Fragment>()
        val tabs = ArrayList<String>()
        val listArgs = Bundle(intent?.extras ?: Bundle())
        listArgs.putString("GASource", "mmsSr1")
        fragments.add(Sr1ListFragment().apply { arguments = listArgs })
        tabs.add(getString(R.string.mms_tab_restaurants))
        if (model.hasNewsfeed) {
            fragments.add(NewsFeedFragment.newInstance(NEWSFEED_CHANNEL_LANDMARK, landmarkId))
            tabs.add(getString(R.string.mms_tab_newsfeed))
        }
        if (model.hasPromotion) {
            fragments.add(MmsPromotionFragment.newInstance(landmarkId))
            tabs.add(getString(R.string.mms_tab_promotion))
        }
        val shopUrl = model.shopDirectoryUrl
        if (!shopUrl.isNullOrEmpty()) {
            // A "#opensafari" mark asks for the page in the browser instead.
            fragments.add(MmsShopFragment.newInstance(Bundle()).apply { setUrl(shopUrl, shopUrl.contains("#opensafari")) })
            tabs.add(getString(R.string.mms_tab_shops))
        }
        fragments.add(MMSMoreFragment.newInstance(intent?.extras ?: Bundle()))
        tabs.add(getString(R.string.more))

        viewPager?.offscreenPageLimit = fragments.size
        viewPager?.adapter = MmsPagerAdapter(supportFragmentManager, fragments.toTypedArray(), tabs.toTypedArray())
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * After a bookmark changed from the list tab (its rows are already updated in place): the
     * landmark is read again and the page's bookmark switch shows its current state; the pages
     * stay as they are. A failed read leaves the shown state.
     */
    fun refreshMmsBookmarks() {
        MMSManager.getInstance().getMMSDetail(mRegionID, landmarkId, 0, PAGE_ROWS,
            object : IResponseHandler<MMSLandmarkModel> {
                override fun onSuccess(requestCode: Int, statusCode: Int, body: ByteArray?, obj: MMSLandmarkModel?) {
                    if (isFinishing || obj == null) return
                    landmarkModel = obj
                    findAnimationSwitch(this@MmsActivity)?.isSelected = obj.isBookmarked
                }

                override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, obj: MMSLandmarkModel?) {
                }
            }, this)
    }

    /**
     * Guests cannot bookmark (the switch stays off). The switch is disabled until the server
     * answers; BookmarkToggleHandler then flips the landmark's flag and enables it again.
     */
    private fun onBookmarkChanged(isChecked: Boolean) {
        val model = landmarkModel ?: return
        if (AuthStore.getIsGuest()) {
            findAnimationSwitch(this)?.isSelected = false
            return
        }
        findAnimationSwitch(this)?.isEnabled = false
        BookmarkManager.getInstance().bookmarkLandmark(
            mRegionID,
            model.landmarkId,
            if (isChecked) Request.Method.POST else Request.Method.DELETE,
            @Suppress("UNCHECKED_CAST")
            (BookmarkToggleHandler(this, model) as IResponseHandler<Boolean>)
        )
    }

    /**
     * From the shop directory page once its web history is used up: back to the first tab.
     */
    override fun onBackFromWebPressed() {
        viewPager?.currentItem = MmsShopBackPressListener.pos
    }

    companion object {
        const val queuingRequestCode = 64543
        private const val PAGE_ROWS = 20
        private const val NEWSFEED_CHANNEL_LANDMARK = 4

        /**
         * The POI whose queue the user opened last; kept across the queuing web page.
         */
        private var queuingPoi: PoiModel? = null

        @JvmStatic
        fun onQueuingEnabled(model: PoiModel) {
            queuingPoi = model
        }

        /**
         * Checks the queue of a POI: with location on, the request carries the user's position.
         */
        @JvmStatic
        fun startQueuingActivity(poi: PoiModel, activity: MmsActivity) {
            queuingPoi = poi
            if (poi.queuingInfo == null) return
            if (GoogleGpsManager.getInstance(activity).isGpsAvailable()) {
                GpsOpener.fetchGps(activity, QueuingLocationListener(poi, activity))
            } else {
                requestQueuingStatus(queuingRequestCode, poi, activity, null, null)
            }
        }

        @JvmStatic
        fun requestQueuingStatus(requestCode: Int, poi: PoiModel, activity: MmsActivity, latitude: Double?, longitude: Double?) {
            @Suppress("UNCHECKED_CAST")
            Eats365Manager.getInstance().getPoiQueuingStatus(
                poi.regionId,
                poi.queuingInfo.vendorPoiId,
                latitude,
                longitude,
                QueuingStatusHandler(activity, poi) as IResponseHandler<QueuingStatusModel>,
                activity
            )
        }

        @JvmStatic
        fun findAnimationSwitch(activity: MmsActivity): AnimationSwitch? =
            activity.findViewById(R.id.mms_bookmark_switch)
    }
}
