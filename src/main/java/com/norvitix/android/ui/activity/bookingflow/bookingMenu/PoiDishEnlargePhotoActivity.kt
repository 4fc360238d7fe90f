/*
 * Shows a full-screen, swipeable pager of photos. Callers use the companion launchers, which store
 * the photo list in PhotoManager under an integer key (the launching activity's hash code) and
 * send that key and a start index as intent extras. The activity reads the list back with the same
 * key and sizes a PhotoPagerAdapter to it. Each page selection sends analytics built from values
 * given to setTrackingParams. Near the end of a list whose size is a multiple of 15, it broadcasts
 * a request for more photos. A matching data-updated broadcast makes it re-read the list and grow
 * the adapter's page count.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import unnamed.PhotoManager
import unnamed.AnalyticsTracker

/**
 * The Photo Viewer & Detail of enlarge photo activity
 *
 */
class PoiDishEnlargePhotoActivity : NorviTixSuperActivity() {
    companion object {
        const val DEFAULT_PAGE_SIZE = 8

        /**
         * Stores participantPhotos under dataHash before starting the viewer, so the new activity
         * can fetch them by key. The start index is taken from viewParticipant's tag, and falls
         * back to 0 when there is no view or no tag.
         */
        fun launchViewer(dataHash: Int, context: Context, viewParticipant: View?,
                         participantPhotos: List<PhotoModel>?, emptyListIsOk: Boolean, tempRegionIdKey: Int) {
            PhotoManager.getInstance().putPhotos(dataHash, participantPhotos)
            var currentIndex = 0
            if (viewParticipant != null && viewParticipant.tag != null) {
                // When present, the tag must hold an Int index; the launchers below turn String
                // tags into Int before calling here.
                currentIndex = viewParticipant.tag as Int
            }
            val enlargePhotoIntent = Intent(context, PoiDishEnlargePhotoActivity::class.java)
            enlargePhotoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val paramBundle = Bundle()
            paramBundle.putInt("hashcode", dataHash)
            paramBundle.putInt("currentIndex", currentIndex)
            paramBundle.putBoolean("isPhoto", emptyListIsOk)
            if (participantPhotos != null) {
                // Prefers photoId and falls back to photoPendingId. For example, photoId 0 and
                // photoPendingId 42 give initPhotoId 42. If both are 0, no initPhotoId is put in
                // the bundle.
                if (participantPhotos[currentIndex].photoId != 0) {
                    paramBundle.putInt("initPhotoId", participantPhotos[currentIndex].photoId)
                } else if (participantPhotos[currentIndex].photoPendingId != 0) {
                    paramBundle.putInt("initPhotoId", participantPhotos[currentIndex].photoPendingId)
                }
            }
            paramBundle.putInt("TEMP_REGION_ID_KEY", tempRegionIdKey)
            enlargePhotoIntent.putExtras(paramBundle)
            context.startActivity(enlargePhotoIntent)
        }

        /**
         * Turns each menu photo into a PhotoModel stamped with the menu's region and poi ids and
         * the given poi, then launches the viewer keyed by baseActivity's hash code. Nothing is
         * launched when baseActivity is null.
         */
        fun launchFromBookingMenu(bookingMenu: BookingMenuModel, poiModel: PoiModel?, baseActivity: Activity?, dishEnlargeView: View) {
            val bookingMenuPhotos = bookingMenu.menuPhotos
            val poiId = bookingMenu.poiId
            val regionId = bookingMenu.regionId
            val menuPhotoList: MutableList<PhotoModel> = mutableListOf()
            for (menuPhoto in bookingMenuPhotos) {
                // Starts from a default PhotoModel, so fields not named here, such as photoId,
                // keep their defaults.
                val photoModel  = PhotoModel().copy(
                        regionId = regionId,
                        poiId = poiId, caption = menuPhoto.caption, width = menuPhoto.width,
                        height = menuPhoto.height, url = menuPhoto.url, urls = menuPhoto.urls, poi = poiModel
                )
                menuPhotoList.add(photoModel)
            }
            // The tag may be a String or an Int. A String tag such as "2" is parsed and written
            // back as the Int 2, because launchViewer casts the tag to Int. With no tag, the first
            // photo is used, so the list must not be empty.
            val newCurrentPhoto: PhotoModel = if (dishEnlargeView.tag != null && dishEnlargeView.tag is String) {
                val currentPhotoIndex = Integer.parseInt(dishEnlargeView.tag as String)
                dishEnlargeView.tag = currentPhotoIndex
                menuPhotoList[currentPhotoIndex]
            } else if (dishEnlargeView.tag != null && dishEnlargeView.tag is Int) {
                val currentPhotoIndex = dishEnlargeView.tag as Int
                menuPhotoList[currentPhotoIndex]
            } else {
                menuPhotoList[0]
            }
            if (baseActivity != null) {
                // Every photo built above shares the menu's regionId, so the chosen photo's
                // regionId is that value.
                launchViewer(baseActivity.hashCode(), baseActivity, dishEnlargeView,
                        menuPhotoList, true, newCurrentPhoto.regionId)
            }
        }

        /**
         * Resolves the current photo from the view's tag the same way as launchFromBookingMenu,
         * but uses the given list directly.
         */
        fun launchFromPhotos(photoList: ArrayList<PhotoModel>, baseActivity: Activity?, dishEnlargeView: View) {
            val currentPhoto = if (dishEnlargeView.tag != null && dishEnlargeView.tag is String) {
                val currentPhotoIndex = Integer.parseInt(dishEnlargeView.tag as String)
                dishEnlargeView.tag = currentPhotoIndex
                photoList[currentPhotoIndex]
            } else if (dishEnlargeView.tag != null && dishEnlargeView.tag is Int) {
                val currentPhotoIndex = dishEnlargeView.tag as Int
                photoList[currentPhotoIndex]
            } else {
                photoList[0]
            }
            if (baseActivity != null) {
                launchViewer(baseActivity.hashCode(), baseActivity, dishEnlargeView, photoList, true, currentPhoto.regionId)
            }
        }
    }

    private var viewPager: ViewPager? = null
    private var photoPagerAdapter: PhotoPagerAdapter? = null
    /**
     * Key into PhotoManager, read from the "hashcode" extra. It is also used to filter update
     * broadcasts.
     */
    private var dataHash: Int = 0
    private var currentIndex: Int = 0
    private var closeButton: View? = null

    /**
     * Analytics values stay empty until setTrackingParams is called. gaAction selects which
     * screen-name format onPageSelected uses.
     */
    private var gaCategory: String = ""
    private var gaAction: String = ""
    private var gaLabel: String = ""
    private var gaExtra: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        PhotoManager.getInstance().retain()
        // Lets content lay out behind the status bar. Together with the transparent status bar
        // color, this gives an edge-to-edge viewer.
        val systemUiVisibility: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (window != null) {
            window.decorView.systemUiVisibility = systemUiVisibility
            setStatusBarColor(Color.TRANSPARENT)
        }
        setContentView(R.layout.activity_poi_dish_enlarge_photo)
        // Locks the viewer to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        dataHash = intent.extras?.getInt("hashcode") ?: 0
        currentIndex = intent.extras?.getInt("currentIndex") ?: 0
        // The list must already be stored under this key, normally by launchViewer; otherwise the
        // non-null assertion throws.
        val photos: List<PhotoModel> = PhotoManager.getInstance().getPhotos(dataHash)!!
        setupViewPager(photos)
        closeButton = findViewById(R.id.btn_close_pager)
        // Routes the close button through onBackPressed so it behaves like the system back action.
        closeButton?.setOnClickListener {
            onBackPressed()
        }
    }

    //region View Pager
    private fun setupViewPager(photos: List<PhotoModel>) {
        viewPager = findViewById<View>(R.id.image_viewpager) as ViewPager
        viewPager?.currentItem = this.intent.getIntExtra("currentIndex", 0)
        if (viewPager != null) {
            // Keeps three pages on each side of the current one alive, so nearby photos are not
            // rebuilt on swipe.
            viewPager?.offscreenPageLimit = 3
            // The adapter gets a page count and the raw extras. The count can later be raised
            // through updatePhotoCount.
            photoPagerAdapter = PhotoPagerAdapter(supportFragmentManager, photos.size, intent.extras)
            viewPager?.adapter = photoPagerAdapter
            viewPager?.currentItem = currentIndex
            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Analytics run only when the stored list is non-empty and long enough to cover
                // the selected position.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    if (PhotoManager.getInstance().getPhotos(dataHash).isNotEmpty()
                            && PhotoManager.getInstance().getPhotos(dataHash).size > position) {
                        try {
                            // For newsfeed photos, the screen name is the post-id tag, gaExtra,
                            // the photo-id tag and the photo's id. Other actions use the photo's
                            // photoId. In both cases the event label appends "; PhotoID:" and that
                            // same id.
                            if (gaAction == GAActionNameEnum.NEWSFEEDPHOTO.gaTagName) {
                                AnalyticsTracker.getInstance().trackScreen(this@PoiDishEnlargePhotoActivity,
                                        GAScreenNameEnum.NewsfeedPostId.gaTagName + gaExtra +
                                                GAScreenNameEnum.PhotoId.gaTagName + PhotoManager.getInstance().getPhotos(dataHash)[position].id
                                )
                                AnalyticsTracker.getInstance().trackEvent(this@PoiDishEnlargePhotoActivity, gaCategory, gaAction,
                                        gaLabel + "; PhotoID:" + PhotoManager.getInstance().getPhotos(dataHash)[position].id)

                            } else {
                                AnalyticsTracker.getInstance().trackScreen(this@PoiDishEnlargePhotoActivity, GAScreenNameEnum.PhotoId.gaTagName + PhotoManager.getInstance().getPhotos(dataHash)[position].photoId)
                                AnalyticsTracker.getInstance().trackEvent(this@PoiDishEnlargePhotoActivity, gaCategory, gaAction,
                                        gaLabel + "; PhotoID:" + PhotoManager.getInstance().getPhotos(dataHash)[position].photoId)
                            }
                        } catch (e: Exception) {
                            // Analytics failures are logged and swallowed, so the page change and
                            // the paging check below still run.
                            Log.w("GA Error", e)
                        }
                    }
                    // Near the end of a full page of photos, ask for the next page
                    if (position == photos.size - 2) {
                        // This compares against the list passed into setupViewPager. For example,
                        // with 30 photos, selecting position 28 sends the request; with 29 photos,
                        // no request is ever sent.
                        if (photos.size >= 15 && photos.size % 15 == 0) {
                            val intent = Intent("BROADCAST_UPDATE_IMAGE_DATA")
                            // Carries the key so the loader can tell which stored list to extend.
                            intent.putExtra("hashcode", dataHash)
                            LocalBroadcastManager.getInstance(this@PoiDishEnlargePhotoActivity).sendBroadcast(intent)
                        }
                    }
                }
            })
            val layoutParams: ViewGroup.LayoutParams? = viewPager?.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
        }
        // The receiver is registered here and removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataUpdatedReceiver, IntentFilter("BROADCAST_IMAGE_DATA_UPDATED"))
    }

    private val dataUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores updates that arrive before the adapter exists, while the activity is
            // finishing, or for another key.
            if (photoPagerAdapter == null || isFinishing || intent.getIntExtra("hashcode", 0) != dataHash) {
                return
            }
            val photos: List<PhotoModel> = PhotoManager.getInstance().getPhotos(dataHash)
            // Only the page count is pushed to the adapter; the photos themselves stay in
            // PhotoManager under dataHash.
            photoPagerAdapter?.updatePhotoCount(photos.size)
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataUpdatedReceiver)
        super.onDestroy()
    }
    //endregion

    fun setTrackingParams(category: String, action: String, label: String) {
        // Uses an empty extra, so gaExtra is cleared.
        setTrackingParams(category, action, label, "")
    }

    /**
     * The new values take effect at the next page selection; nothing is tracked on the page
     * already showing.
     */
    fun setTrackingParams(category: String, action: String, label: String, extra: String) {
        gaCategory = category
        gaAction = action
        gaLabel = label
        gaExtra = extra
    }

    fun setCloseButtonVisible(isVisible: Boolean) {
        // Has no effect before initView has looked up the close button.
        closeButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
